/*
 * Runs one settings update: it sets Loading, runs the network request on the IO side, and on any
 * Exception logs the stack trace and posts an Error state on the UI side.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.feature_locale.Language
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

internal class SetSettingsLaunchBlock(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    private val language: Language
) {
    suspend fun run() {
        viewModel.viewState.value = BaseViewState.Loading
        try {
            runOnIo { SetSettingsIoBlock(viewModel, enabled, language).run() }
        } catch (e: Exception) {
            // The full stack trace goes to debug logs, while the view only gets the message.
            Timber.d(e.stackTraceToString())
            runOnUi { SetSettingsErrorBlock(viewModel, e).run() }
        }
    }
}
