package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import timber.log.Timber

internal suspend fun SettingsViewModel.onLogoutRequestedImpl() {
    try {
        runOnIo {
            // Each response (the log-off flow emits Unit on success) clears local user and
            // dashboard data.
            authLogOffInteractor.execute(Unit).collect { response ->
                runOnIo {
                    when (response) {
                        is Unit -> {
                            userRepository.clearUserData()
                            dashboardDatabase.clearAllTables()
                        }
                        else -> Unit
                    }

                }
            }
        }
        // Runs after the flow completes, whatever the responses were, so the user is logged out
        // either way.
        runOnUi {
            userRepository.openSplash()
        }
    } catch (exception: Exception) {
        Timber.d(exception.stackTraceToString())
        // Local data is cleared even when the logout request fails.
        runOnIo {
            userRepository.clearUserData()
            dashboardDatabase.clearAllTables()
        }
        runOnUi {
            userRepository.openSplash()
        }
    }
}
