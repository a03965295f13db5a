/*
 * Counts down an OTP code's lifetime and feeds it to the UI through LiveData. startTimer puts
 * OnTickerStart on tickerState, starts a CountDownTimer, posts the remaining time to timerText on
 * each tick, and sets OnTickerFinish when time runs out. Only one timer runs at a time, because
 * starting a new one cancels the previous one. onCleared cancels the current timer so it does not
 * outlive the view model. userInfo is read from the repository once, at construction.
 */
package kz.dorvovik.otp.presentation.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.otp.presentation.viewmodel.state.OtpVS
import kz.dorvovik.presentation.platform.BaseViewModel
import timber.log.Timber

class OtpViewModel(
    repository: UserRepository,
) : BaseViewModel() {

    companion object {
        private const val TIMER_INTERVAL_MS = 1000L
    }

    /** Lifetime of OTP code (in minutes) if otpLifeTimeSeconds not presents. */
    private val timeoutMinutes = 2

    val tickerState = MutableLiveData<OtpVS>()
    val timerText = MutableLiveData<String>()
    val userInfo = MutableLiveData(repository.getPhoneNumber())

    private var countDownTimer: CountDownTimer? = null

    /**
     * Must be called on the main thread, since tickerState is set directly. Fractions are
     * truncated: 90.7 gives 90_000 ms, while 0.4 truncates to 0 and falls back to 120_000 ms.
     */
    fun startTimer(otpLifeTimeSeconds: Float?) {
        tickerState.value = OtpVS.OnTickerStart
        Timber.d("otpLifeTimeSeconds $otpLifeTimeSeconds")

        // Если время жизни OTP не пришло с backend`а,
        // то для безопасности задаем ему значение в 2 минуты
        val timeoutMillis = otpLifeTimeSeconds?.toLong()?.times(1_000)
            ?.takeIf { it != 0L }
            ?: TimeUnit.MINUTES.toMillis(timeoutMinutes.toLong())

        val timer: CountDownTimer = object : CountDownTimer(
            timeoutMillis,
            TIMER_INTERVAL_MS
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time as zero-padded "MM:SS"
                val totalSeconds = millisUntilFinished / 1000L
                // For example, 125_400 ms gives 125 s, so seconds is 5, minutes is 2, and the text
                // is "02:05". Hours are dropped by the modulo.
                val seconds = totalSeconds % 60
                val minutes = totalSeconds / 60 % 60
                timerText.postValue(
                    (if (minutes < 10L) "0$minutes" else minutes.toString()) + ":" +
                        (if (seconds < 10L) "0$seconds" else seconds.toString())
                )
            }

            override fun onFinish() {
                tickerState.value = OtpVS.OnTickerFinish
            }
        }
        // The old timer is cancelled before it is replaced, or it would keep ticking into the same
        // LiveData.
        countDownTimer?.cancel()
        countDownTimer = timer
        timer.start()
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
