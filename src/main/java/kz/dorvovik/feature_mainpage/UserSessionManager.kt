/*
 * Keeps an activity timestamp in the repository; each check opens the splash screen once more than
 * five minutes have passed, and otherwise stores the current time.
 */
package kz.dorvovik.feature_mainpage

import java.math.BigDecimal
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kz.dorvovik.network.user.UserRepository

class UserSessionManager(
    val repository: UserRepository
) {

    private val sessionTimeout by lazy { TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES) }
    private val sessionPeriod by lazy { TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES) }

    /**
     * Emits immediately, then once a minute, until its collector is cancelled.
     */
    fun tickerFlow() = flow {
        while (true) {
            emit(Unit)
            delay(sessionPeriod)
        }
    }

    fun checkSession() {
        val currentTime = BigDecimal.valueOf(Calendar.getInstance().timeInMillis)
        val difference = currentTime.subtract(repository.getBalance())

        // A stored value of 0 and a current time of 300001 ms give a difference over 300000, so
        // splash opens; exactly 300000 still refreshes the stored time.
        if (difference > BigDecimal(sessionTimeout.toString())) {
            repository.openSplash()
        } else {
            repository.setBalance(BigDecimal.valueOf(currentTime.toLong()))
        }
    }
}
