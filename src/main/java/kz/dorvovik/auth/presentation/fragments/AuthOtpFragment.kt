/*
 * Drives the one-time-code step of log-in on top of the shared code-entry screen. It uses the view
 * model scoped to the activity, so it sees the same phone number and state as the screens before
 * it. Each entered code goes to the view model for confirmation, and a resend clears the field
 * first. The view model's state stream then decides the outcome: a confirmed code records the user
 * in analytics and opens the new-PIN screen, while a rejected one shows the message and clears the
 * field. Every handled state is set back to null so it is not handled again.
 */
package kz.dorvovik.auth.presentation.fragments

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kz.dorvovik.auth.presentation.R
import kz.dorvovik.auth.presentation.viewmodel.AuthViewModelV2
import kz.dorvovik.auth.presentation.viewmodel.state.AuthV2State
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.pin.presentation.fragments.PinFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AuthOtpFragment : OtpFragment() {

    override val viewModel: AuthViewModelV2 by activityViewModel()

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    override fun onState() {
        super.onState()
        // The field is emptied before the new code is requested, so the old entry is not left in
        // place for the next attempt.
        clearOtpInput()
        viewModel.resendOtpCode()
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        viewModel.authConfirmOTP(otp)
    }

    override fun observeViewModel() {
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AuthV2State.AuthRequestSuccess -> {
                    viewModel.confirmMFA()
                    viewModel.viewState.value = null
                    hideLoading()
                }
                is AuthV2State.AuthConfirmSuccess -> {
                    // The phone number becomes the analytics user id; if none has been set yet,
                    // null is passed.
                    firebaseAnalytics.setUserId(viewModel.phoneNumberLiveData.value)
                    viewModel.viewState.value = null
                    hideLoading()
                    sendAnalyticsEvent(R.string.analytic_login_success_firebase, AnalyticsType.FIREBASE)
                    sendAnalyticsEvent(R.string.analytic_login_success_yandex, AnalyticsType.YANDEX)
                    // The new-PIN screen is opened with no extra argument, in the same way as
                    // after a password log-in.
                    addFragment(PinFragment.newInstance("pin_mode_new_pin", null))
                }
                is AuthV2State.AuthConfirmFail -> {
                    sendAnalyticsEvent(R.string.analytic_login_fail_firebase)
                    sendAnalyticsEvent(R.string.analytic_login_fail_yandex, AnalyticsType.YANDEX)
                    viewModel.viewState.value = null
                    showMessage(state.message.toString(), 0)
                    clearOtpInput()
                    hideLoading()
                }
                is AuthV2State.AuthRequestOTPRequired -> {
                    // The code was sent again: this screen stays for it, and the log-in screen
                    // below must not open another one when it comes back.
                    viewModel.viewState.value = null
                    hideLoading()
                }
                else -> observeBaseViewState(state)
            }
        }
        // Null values are skipped, so the code screen's user info keeps its last number.
        viewModel.phoneNumberLiveData.observe(viewLifecycleOwner) { value ->
            when(value) {
                null -> {}
                else -> {
                    otpViewModel.userInfo.value = value
                }
            }

        }
    }

    companion object
}
