/*
 * Handles completion of the token fetch. On failure it logs the exception. On success it passes
 * the token to the repository through the receiver's Helper.
 */
package kz.dorvovik.service

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class TokenRegistrationListener(
    private val helper: PushTokenUpdateReceiver.Helper
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception, "Fetching FCM registration token failed")
        } else {
            val token = task.result
            // The token itself is kept out of the log
            Timber.d("Fetching FCM/FSM registration token ")
            // A null result is sent as an empty string rather than skipped.
            helper.userRepository.updatePushToken(token ?: "")
        }
    }

}
