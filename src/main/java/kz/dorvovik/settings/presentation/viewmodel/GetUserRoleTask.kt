/*
 * Runs a user-role load: GetUserRoleBody runs inside runOnIo, and any Exception escaping it goes
 * through runOnUi to GetUserRoleError, without a Loading state.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi

class GetUserRoleTask(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
            runOnIo {
                GetUserRoleBody(viewModel).invoke()
            }
        } catch (e: Exception) {
            runOnUi {
                GetUserRoleError(viewModel, e).invoke()
            }
        }
    }
}
