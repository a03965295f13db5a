/*
 * Drives a phone-number login screen: the user types into a masked field, and the continue button
 * sends the formatted text to an activity-scoped AuthViewModelV2. The fragment then observes
 * viewState and pushes either an OTP or a password screen, depending on which factor the view
 * model reports. Each handled state is set back to null right away, so LiveData does not deliver
 * it again when the view is observed anew. While the user types, the masked text length switches
 * the title, the icon and a MotionLayout transition. A privacy link opens the agreement page for
 * the current language in a web view.
 */
package kz.dorvovik.auth.presentation.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.auth.domain.v2.entity.NextFactorDataEntity
import kz.dorvovik.auth.domain.v2.entity.NextFactorEntity
import kz.dorvovik.auth.presentation.R
import kz.dorvovik.auth.presentation.databinding.FragmentAuthBinding
import kz.dorvovik.auth.presentation.viewmodel.AuthViewModelV2
import kz.dorvovik.auth.presentation.viewmodel.state.AuthV2State
import kz.dorvovik.common.impl.model.common.CommonOTP
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.presentation.base.BaseFragment
import kz.dorvovik.presentation.base.BaseWebViewFragment
import kz.dorvovik.presentation.extensions.phoneNumberSlots
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.stripNonDigits
import kz.dorvovik.presentation.utils.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import timber.log.Timber

/**
 * Any state not handled here is passed to BaseFragment through observeBaseViewState.
 */
internal class AuthFragment :
    BaseFragment(R.layout.fragment_auth) {

    private val binding: FragmentAuthBinding by viewBinding()

    /**
     * Scoped to the activity, so this instance outlives this fragment and can be shared with other
     * fragments in the same activity, such as the OTP and password screens added from here.
     */
    override val viewModel: AuthViewModelV2 by activityViewModel()

    override fun observeViewModel() {

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            Timber.d("ORIN HERE $state")
            // AuthRequestSelfieRequired is left as a no-op on purpose, so that it does not reach
            // observeBaseViewState.
            when (state) {
                is AuthV2State.AuthRequestOTPRequired -> {
                    sendAnalyticsEvent(stringID = R.string.analytics_success_open_otp_screen)
                    // Clearing the state stops a re-subscription, such as returning to this
                    // screen, from opening the OTP screen a second time.
                    viewModel.viewState.value = null
                    hideLoading()
                    // OTP parameters come from nextFactor, not from the state. If that value is
                    // null or is not an OtpNextFactor, otp is null and all three arguments below
                    // are put in the bundle as null.
                    val otp =
                        (viewModel.nextFactor.value as NextFactorEntity?)?.data.let { data ->
                            if (data is NextFactorDataEntity.OtpNextFactor) {
                                with(data) {
                                    CommonOTP(
                                        length = codeLength,
                                        lifetime = ttlSeconds,
                                        attemptCount = maxAttempts
                                    )
                                }
                            } else {
                                null
                            }
                        }

                    addFragment(
                        AuthOtpFragment().apply {
                            arguments = bundleOf(
                                "arg_max_fail" to otp?.attemptCount,
                                "arg_otp_life_time" to otp?.lifetime?.toFloat(),
                                "arg_otp_length" to otp?.length
                            )
                        }
                    )
                }

                is AuthV2State.AuthRequestPasswordRequired -> {
                    sendAnalyticsEvent(stringID = R.string.analytics_success_open_pass_screen)
                    viewModel.viewState.value = null
                    hideLoading()
                    addFragment(PasswordFragment())
                }
                is AuthV2State.AuthRequestSelfieRequired -> { /* no-op */ }
                else -> observeBaseViewState(state)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window resize when the soft keyboard appears, so the layout shrinks instead of
        // being covered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun setTitleAndIcon(title: Int, icon: Int) {
        binding.titleText.text = getString(title)
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideToolbar()

        val editText = binding.phoneEditText
        // The mask is terminated, so input beyond the slots defined by phoneNumberSlots is
        // rejected.
        val formatWatcher = MaskImpl.createTerminated(phoneNumberSlots)
        MaskFormatWatcher(formatWatcher).installOn(editText)
        // Seeds the field with the leading digit. Because the watcher is already installed, this
        // text is formatted by the mask.
        editText.setText("7")

        // Delayed by 100 ms, presumably so the view is attached before focus and the keyboard are
        // requested.
        KeyboardUtils.showKeyboardDelayed(requireContext(), editText, 100L)

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when the text has exactly 11 digits after stripping
                // non-digits, so mask characters do not count.
                binding.button.isEnabled = editText.text.toString().stripNonDigits().length == 11
                s.toString().apply {
                    // Switches on the length of the formatted text, mask characters included. 5, 6
                    // and 15 reset the motion progress to 0. 7 to 14 show the SMS title and run
                    // the transition. 16 shows the email title and runs it. Any other length
                    // leaves the screen unchanged.
                    when (length) {
                        5, 6, 15 -> {
                            binding.motionLayout.setProgress(0f)
                        }

                        7, 8, 9, 10, 11, 12, 13, 14 -> {
                            setTitleAndIcon(
                                title = R.string.enter_sms_code_title,
                                icon = R.drawable.ic_sms
                            )
                            binding.motionLayout.transitionToEnd()
                        }

                        16 -> {
                            setTitleAndIcon(
                                title = R.string.enter_email_code_title,
                                icon = R.drawable.ic_emails
                            )
                            binding.motionLayout.transitionToEnd()
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.privacyPolicyTextView.setSafeOnClickListener {
            val url = OpenApiClient.SERVER_URL
            val agreement = viewModel.language
            // The path is chosen by language. "kk" and "ru" get their own page, and any other
            // value, such as "de", falls back to "agreement/en" appended to SERVER_URL.
            val address = url + when (agreement) {
                "kk" -> "agreement/kk"
                "ru" -> "agreement/ru"
                else -> "agreement/en"
            }
            addFragment(
                BaseWebViewFragment().apply {
                    arguments = bundleOf(
                        "arg_title" to getString(R.string.authorization_usra),
                        "arg_launch_url" to address
                    )
                }
            )
        }

        binding.button.setSafeOnClickListener {
            // The formatted text is sent with its mask characters kept, not the stripped digits.
            viewModel.authRequest(editText.text.toString())

            @SuppressLint("ServiceCast")
            val inputMethodManager = editText.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, HIDE_NOT_ALWAYS)
            sendAnalyticsEvent(stringID = R.string.analytics_click_btn_continue, AnalyticsType.YANDEX)
        }
    }

    /**
     * Supplies the event name that BaseFragment sends when the screen first opens.
     */
    override fun getInitAnalyticsEvent(): String {
        return getString(R.string.event_onboarding_start)
    }
}
