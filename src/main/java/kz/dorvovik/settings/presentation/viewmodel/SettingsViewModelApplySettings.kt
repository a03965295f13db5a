/*
 * Saves the notification flag and the chosen language, pushes both to their observers, asks the
 * locale manager to reword the UI, then reports success through viewState.
 */
package kz.dorvovik.settings.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kz.dorvovik.common.impl.sharing.LanguageCheck
import kz.dorvovik.feature_locale.Language
import kz.dorvovik.settings.presentation.viewmodel.viewstate.SettingsVS

internal fun SettingsViewModel.applySettingsImpl(enabled: Boolean, language: Language) {
    userRepository.setNotificationsEnabled(enabled)
    userInfo.value = enabled
    // The language that gets stored is whatever LanguageCheck returns for the trimmed name, not
    // necessarily the Language passed in.
    val enabledLanguage = LanguageCheck.getEnabledLanguage(language.name.trim())
    localeManager.localeRepository.setLanguage(enabledLanguage)
    localeLiveData.value = localeManager.getCurrentLanguage()
    localeManager.getCurrentLocaleAndRewordUI(viewModelScope, null)
    viewState.value = SettingsVS.SetSettingsSuccess
}
