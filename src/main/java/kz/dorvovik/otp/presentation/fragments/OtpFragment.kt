/*
 * Drives a one-time-code entry screen. It reads the code length, lifetime and allowed failures
 * from the fragment arguments, fills the input from an SMS picked up by the SMS Retriever, and
 * counts entry attempts. onViewCreated builds the views, subscribes to the view model's timer,
 * phone and ticker LiveData, then starts SMS listening and the countdown, and onDestroyView
 * unregisters the receiver. A full-length entry goes to the overridable onOtpAttempt, and tapping
 * resend clears the input and restarts the countdown through startTicker. attemptCount is shared
 * by both paths and is reset whenever the timer restarts.
 */
package kz.dorvovik.otp.presentation.fragments

import android.os.Build
import android.os.Bundle
import android.content.IntentFilter
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.auth.api.phone.SmsRetriever

import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.otp.presentation.R
import kz.dorvovik.otp.presentation.databinding.FragmentBaseOtpBinding
import kz.dorvovik.otp.presentation.viewmodel.OtpViewModel
import kz.dorvovik.otp.presentation.viewmodel.state.OtpVS
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.platform.SmsBroadcastReceiver
import kz.dorvovik.presentation.utils.KeyboardUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

abstract class OtpFragment : BaseComposeNavigationFragment(R.layout.fragment_base_otp) {

    protected val otpViewModel: OtpViewModel by viewModel()
    private val binding: FragmentBaseOtpBinding by viewBinding()
    /**
     * Returns null when the fragment has no arguments and 0 when the key is missing, and
     * onOtpAttempt treats both as OTP_MAX_COUNT.
     */
    open fun getMaxFail(): Int? {
        return arguments?.getInt(ARG_MAX_FAIL)
    }
    private var attemptCount = 0
    private val smsBroadcastReceiver: SmsBroadcastReceiver by lazy { SmsBroadcastReceiver() }

    /**
     * getInt yields 0 for a missing key, so both missing arguments and a stored 0 fall back to 4,
     * while a stored 6 gives 6. This length drives both the SMS regex and the completion check.
     */
    private val otpLength: Int by lazy { arguments?.getInt(ARG_OTP_LENGTH)?.takeIf { it != 0 } ?: OTP_LENGTH_4 }
    /**
     * getFloat yields 0f for a missing key, so this is null only when there are no arguments at
     * all.
     */
    private val otpLifeTime: Float? by lazy { arguments?.getFloat(ARG_OTP_LIFE_TIME) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupViews()
        _setupObserves()

        SmsRetriever.getClient(requireActivity())
            .apply {
                // The callback is set and the receiver registered only after the retriever starts
                // successfully. On failure nothing is registered and the code has to be typed.
                startSmsRetriever().apply {
                    addOnSuccessListener {
                        smsBroadcastReceiver.callback = object : SmsBroadcastReceiver.Callback {
                            override fun onTimeout() {
                                Timber.d("SMS_RETRIEVER_TIMEOUT")
                            }

                            override fun onSmsReceived(message: String) {
                                try {
                                    // The first standalone run of exactly otpLength digits is
                                    // taken, so "Code: 1234, valid 5 min" gives "1234".
                                    val code = Regex("(?<!\\d)\\d{$otpLength}(?!\\d)").find(message)?.value ?: ""
                                    Timber.d("message: $message")
                                    Timber.d("code: $code")
                                    // Clearing first keeps the SMS digits from mixing with partial
                                    // manual input. When no code matches, the field is simply left
                                    // empty.
                                    clearOtpInput()
                                    code.forEach { digit -> binding.et.append(digit.toString()) }
                                } catch (ex: Exception) {
                                    Timber.e(ex)
                                }
                            }
                        }

                        try {
                            context?.registerReceiver(
                                smsBroadcastReceiver,
                                IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                            )
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }
                    addOnFailureListener { }
                }
            }
        // The counter and countdown start fresh each time the view is created.
        attemptCount = 0
        otpViewModel.startTimer(otpLifeTime)
    }

    override fun onDestroyView() {
        try {
            // The receiver is registered only after the retriever succeeds, so it may not be
            // registered here. The exception that raises is caught and logged.
            context?.unregisterReceiver(smsBroadcastReceiver)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        super.onDestroyView()
    }

    private fun FragmentBaseOtpBinding.setupViews() {
        setToolbarContainer(tvTitle1)
        initToolbar(
            title = "",
            navigationAction = {
                navController?.navigateUp() ?: parentFragmentManager.popBackStack()
            }
        )
        et.run {
            KeyboardUtils.showKeyboardDelayed(context, this, 300L)
            setOnPinEnteredListener { otp: CharSequence? ->
                otp?.let {
                    // Only a complete code of otpLength characters counts as an attempt, and
                    // shorter input is ignored.
                    if (it.length == otpLength) {
                        onOtpAttempt(it.toString())
                    }
                }
            }
        }

        resendText.setOnClickListener {
            clearOtpInput()
            startTicker()
        }
    }

    protected fun clearOtpInput() {
        binding.et.text?.clear()
    }

    // counts attempts; reports once the allowed number of failures is exceeded
    open fun onOtpAttempt(otp: String) {
        // With the default of 3, attempts one to three pass silently. The fourth and every later
        // attempt shows the message and sends both events until startTicker resets the count.
        val maxFailCount = getMaxFail().takeIf { it != 0 } ?: OTP_MAX_COUNT
        attemptCount++
        if (maxFailCount < attemptCount) {
            showMessage(getString(R.string.otp_after_max_fail_text))
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the maker when the model already begins with it. Maker abc with
            // model abc Z1 gives Abc Z1, and with model Z1 it also gives Abc Z1.
            val platformPhone = if (model.startsWith(manufacturer)) {
                capitalizeFirst(model)
            } else {
                "${capitalizeFirst(manufacturer)} $model"
            }
            sendAnalyticsEvent(EV_OTP_ERR)
            sendAnalyticsEvent("$EV_OTP_PHONE_ERR = $platformPhone")
        }
    }

    // restarts the timer and resets the attempt counter
    open fun startTicker() {
        otpViewModel.startTimer(otpLifeTime)
        attemptCount = 0
        onState()
    }

    /**
     * Called from startTicker after the reset. The base version does nothing, so subclasses add
     * their resend work here.
     */
    open fun onState() {}

    private fun _setupObserves() {
        with(otpViewModel) {
            timerText.observe(viewLifecycleOwner) { text ->
                binding.tvTitle.text = getString(R.string.otp_timer_text, text)
            }
            userInfo.observe(viewLifecycleOwner) { userInfo ->
                binding.smsSentToText.text = getString(R.string.otp_description_text, userInfo.formatPhoneNumber())
            }
            tickerState.observe(viewLifecycleOwner) { tickerState ->
                when (tickerState) {
                    OtpVS.OnTickerStart -> {
                        binding.tvTitle.show()
                        binding.resendText.hide()
                    }

                    OtpVS.OnTickerFinish -> {
                        binding.tvTitle.hide()
                        binding.resendText.show()
                    }
                }
            }
        }
    }

    companion object {
        private const val OTP_MAX_COUNT = 3
        private const val OTP_LENGTH_4 = 4

        private const val ARG_MAX_FAIL = "arg_max_fail"
        private const val ARG_OTP_LENGTH = "arg_otp_length"
        private const val ARG_OTP_LIFE_TIME = "arg_otp_life_time"

        private const val EV_OTP_ERR = "OTP_ERR"
        private const val EV_OTP_PHONE_ERR = "OTP_ERR_PHONE"

        private fun capitalizeFirst(str: String): String {
            if (str.isEmpty()) {
                // Empty input returns a fixed fallback label instead of failing on str[0].
                return "Sample phone Unknown"
            }
            val first = str[0]
            return if (first.isUpperCase()) str else "${first.uppercaseChar()}${str.substring(1)}"
        }
    }
}
