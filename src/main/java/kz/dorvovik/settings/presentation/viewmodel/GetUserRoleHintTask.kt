/*
 * Runs a role-hint load: GetUserRoleHintBody runs inside runOnIo, and any Exception escaping it
 * goes through runOnUi to GetUserRoleHintError; no Loading state is posted first.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi

class GetUserRoleHintTask(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        try {
            runOnIo {
                GetUserRoleHintBody(viewModel).invoke()
            }
        } catch (e: Exception) {
            runOnUi {
                GetUserRoleHintError(viewModel, e).invoke()
            }
        }
    }
}
