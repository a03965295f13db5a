/*
 * Handles each value the settings update flow emits, ignoring the value itself: it calls
 * clearAllTables on the dashboard database, then applies the push flag and language on the UI
 * side.
 */
package kz.dorvovik.settings.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kz.dorvovik.feature_locale.Language
import kz.dorvovik.presentation.async.runOnUi

internal class SetSettingsCollector(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    private val language: Language,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        viewModel.dashboardDatabase.clearAllTables()
        runOnUi { viewModel.applySettingsImpl(enabled, language) }
    }
}
