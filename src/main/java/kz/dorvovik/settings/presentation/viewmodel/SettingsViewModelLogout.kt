package kz.dorvovik.settings.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import timber.log.Timber

internal suspend fun SettingsViewModel.onLogoutRequestedImpl() {
    try {
        runOnIo {
            // Only a Success response clears local user and dashboard data; other responses leave
            // it in place.
            authLogOffInteractor.execute(Unit).collect { response ->
                runOnUi {
                    when (response) {
                        is SimpleResource.Success -> {
                            userRepository.clearUserData()
                            dashboardDatabase.clearData()
                        }
                        else -> Unit
                    }

                }
            }
        }
        // Runs after the flow completes, whatever the responses were, so the user is logged out
        // either way.
        runOnUi {
            userRepository.notifyLoggedOut()
        }
    } catch (exception: Exception) {
        Timber.d(exception.stackTraceToString())
        // Local data is cleared even when the logout request fails.
        runOnIo {
            userRepository.clearUserData()
            dashboardDatabase.clearData()
        }
        runOnUi {
            userRepository.notifyLoggedOut()
        }
    }
}
