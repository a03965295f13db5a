/*
 * Runs a PIN screen in one of three modes (create a PIN, sign in with a PIN, or change it), read
 * from the fragment arguments. The first screen state is posted from the result callback of a
 * permission request launched in onCreate. From then on, observeViewModel renders each PinVS state
 * into the binding and starts the biometric prompt in sign-in mode. On success it either pops back
 * (change mode) or starts the main activity with a deeplink that some flags can override.
 * onViewCreated wires the keypad, backspace and PIN field to the view model, and the field's text
 * watcher asks for a retry while a PIN is partly typed.
 */
package kz.dorvovik.pin.presentation.fragments

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.concurrent.Executor
import kz.dorvovik.auth.presentation.fragments.ClickDispatcher
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.code_word.domain.entity.RoleEntity
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.pin.presentation.R
import kz.dorvovik.pin.presentation.databinding.FragmentPinBinding
import kz.dorvovik.pin.presentation.viewmodel.PinViewModel
import kz.dorvovik.pin.presentation.viewmodel.state.PinVS
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The layout id passed to the base class is what the view binding below attaches to, since
 * CreateMethod.BIND binds an inflated view rather than inflating one.
 */
class PinFragment : BaseComposeNavigationFragment(R.layout.fragment_pin) {

    internal val binding: FragmentPinBinding by viewBinding(CreateMethod.BIND)

    /**
     * Both lateinit fields are assigned only in the BIOMETRIC_SUCCESS branch of the AuthPinCode
     * rendering and are read only there, so no other path may touch them first or it would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt

    override val viewModel: PinViewModel by viewModel()

    private val analyticsLogger: AnalyticsLoggerApi by inject()

    /**
     * Shared event name for every biometric analytics event, whether it is logged by
     * logAnalyticsEvent or by the prompt callbacks.
     */
    private val analyticsName = "biometrics"

    /**
     * Falls back to create mode when there are no arguments or the value is null, so
     * newInstance(null, link) opens the create-PIN flow. A mode string outside the three handled
     * ones gets no initial state from the permission callback.
     */
    private val argPinMode by lazy {
        arguments?.getString("arg_pin_mode") ?: "pin_mode_new_pin"
    }

    /**
     * Passed on as the "deeplink" extra when the main activity starts, unless a flag check in the
     * success branch replaces it.
     */
    private val deepLink: String? by lazy {
        arguments?.getString("arg_deepLink")
    }

    /**
     * newInstance never sets this key, so it is only non-null when the arguments were built
     * elsewhere. When it is null, no "params" extra is added.
     */
    private val params: String? by lazy {
        arguments?.getString("arg_params")
    }

    /**
     * Lazy, so the API level is checked once, on first use in onCreate. On API 29 and 33 the array
     * has five entries, and on API 30 to 32 it has four.
     */
    private val requiredPermissions by lazy {
        mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY
        ).apply {
            // ACCESS_BACKGROUND_LOCATION may join this request only on API 29; from API 30 the
            // system ignores a request that has it with foreground location. POST_NOTIFICATIONS
            // is a runtime permission only from API 33.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()
    }

    // The initial screen state is set once the permission request has returned, unless a
    // recreated screen already has one
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val hasPinState = viewModel.observePinState().value is PinVS
            // Only the three known modes post a state. Each one is posted only when the observed
            // value is not already a PinVS, so a recreated fragment keeps its current screen.
            when (argPinMode) {
                "pin_mode_new_pin" -> {
                    if (!hasPinState) viewModel.postState(PinVS.NewPinCode)
                }

                "pin_mode_auth" -> {
                    // Passing true makes the renderer clear the PIN field for this state.
                    if (!hasPinState) viewModel.postState(PinVS.AuthPinCode(true))
                    // The back-key handling is attached only in sign-in mode. Create and change
                    // modes keep the default back behaviour.
                    binding.root.setOnKeyListener(
                        BackKeyListener(this)
                    )
                }

                "pin_mode_change" -> {
                    if (!hasPinState) viewModel.postState(PinVS.ChangeAuthPinCode(true))
                }
            }
        }

    companion object {
        /**
         * The argument keys must match the ones the lazy properties read. A null pinMode resolves
         * to create mode.
         */
        fun newInstance(pinMode: String?, deepLink: String?): PinFragment {
            return PinFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_pin_mode", pinMode)
                    putString("arg_deepLink", deepLink)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation. That is why the result callback
        // checks for an existing PinVS before posting one.
        permissionLauncher.launch(requiredPermissions)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to the view lifecycle, so no binding access happens after the view is destroyed.
        // States that are not PinVS go to the base class handler.
        viewModel.observePinState().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is PinVS -> {
                    with(binding) {
                        when (viewState) {
                            is PinVS.NewPinCode -> {
                                title.text = getString(R.string.pin_create_pin)
                                caption.visibility = View.VISIBLE
                                forgotPasswordTextView.visibility = View.GONE
                                // Entering create mode always starts from an empty field with no
                                // error marking.
                                pinEntry.text?.clear()
                                pinEntry.setError(false)
                            }

                            is PinVS.RepeatNewPinCode -> {
                                title.text = getString(R.string.pin_repeat_pin)
                                // INVISIBLE rather than GONE keeps the caption's space, so the
                                // layout does not shift between create and repeat.
                                caption.visibility = View.INVISIBLE
                                forgotPasswordTextView.visibility = View.GONE
                                // The enabled flag decides whether the typed digits are wiped.
                                // Error states below always wipe them.
                                if (viewState.enabled) pinEntry.text?.clear()
                                pinEntry.setError(false)
                            }

                            is PinVS.ErrorRepeatNewPinCode -> {
                                title.text = getString(R.string.pin_repeat_pin)
                                caption.visibility = View.INVISIBLE
                                forgotPasswordTextView.visibility = View.GONE
                                // Clearing empties the field, and the text watcher only asks for a
                                // retry at lengths 1 to 3, so this clear does not undo the error
                                // shown on the next line.
                                pinEntry.text?.clear()
                                pinEntry.setError(true)
                            }

                            is PinVS.AuthPinCode -> {
                                title.text = getString(R.string.pin_create_pin)
                                caption.visibility = View.INVISIBLE
                                forgotPasswordTextView.visibility = View.VISIBLE
                                if (viewState.enabled) pinEntry.text?.clear()
                                pinEntry.setError(false)
                                // The prompt is offered only when the user has turned biometrics
                                // on. It is rebuilt and shown again every time an AuthPinCode
                                // state is rendered.
                                if (viewModel.userRepository.isBiometricEnabled()) {
                                    val bioMetricManager = BiometricManager.from(requireContext())
                                    // Asks for BIOMETRIC_WEAK. Each unusable status listed only
                                    // logs the event and leaves the user on PIN entry. A status
                                    // not listed in the when does nothing.
                                    when (bioMetricManager.canAuthenticate(
                                        BiometricManager.Authenticators.BIOMETRIC_WEAK
                                    )) {
                                        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                                        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                                        BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                                        BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
                                        BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                                            logAnalyticsEvent()
                                        }

                                        BiometricManager.BIOMETRIC_SUCCESS -> {
                                            logAnalyticsEvent()
                                            // The main-thread executor makes the callbacks below
                                            // run on the UI thread, where they may touch the view
                                            // model and the views.
                                            executor = ContextCompat.getMainExecutor(requireContext())
                                            biometricPrompt = BiometricPrompt(
                                                this@PinFragment,
                                                executor,
                                                object : BiometricPrompt.AuthenticationCallback() {
                                                    // Called for every error code, including a tap on
                                                    // the negative button, and each one is logged as
                                                    // "Cancelled".
                                                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                                        analyticsLogger.logEvent(
                                                            AnalyticsEvent(
                                                                analyticsName,
                                                                "Cancelled"
                                                            )
                                                        )
                                                    }

                                                    // Called for a biometric that does not match while
                                                    // the prompt stays open, so it can be logged more
                                                    // than once per prompt.
                                                    override fun onAuthenticationFailed() {
                                                        analyticsLogger.logEvent(
                                                            AnalyticsEvent(
                                                                analyticsName,
                                                                "Failed"
                                                            )
                                                        )
                                                    }

                                                    // A successful biometric skips the PIN and asks the
                                                    // view model for the user's navigation info.
                                                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                                        viewModel.getUserNavigationInfo()
                                                    }
                                                }
                                            )

                                            // The negative button text is required here because
                                            // device credentials are not allowed as a fallback.
                                            // Without it, build() throws.
                                            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                                                .setTitle(getString(R.string.biometrics_login_prompt_title))
                                                .setSubtitle(getString(R.string.biometrics_login_prompt_subtitle))
                                                .setNegativeButtonText(getString(R.string.cancel))
                                                .build()
                                            biometricPrompt.authenticate(promptInfo)
                                        }
                                    }
                                }
                            }

                            is PinVS.ErrorAuthPinCode -> {
                                title.text = getString(R.string.pin_create_pin)
                                caption.visibility = View.INVISIBLE
                                forgotPasswordTextView.visibility = View.VISIBLE
                                pinEntry.text?.clear()
                                pinEntry.setError(true)
                                // The counter is updated with true before it is read, so the third
                                // wrong PIN in a row reaches the check below.
                                viewModel.updateAttemptCount(true)
                                // Log out after the third wrong PIN
                                if (viewModel.getAttemptCount() == 3) {
                                    viewModel.logout()
                                }
                            }

                            is PinVS.ChangeAuthPinCode -> {
                                title.text = getString(R.string.pin_create_pin)
                                caption.visibility = View.INVISIBLE
                                forgotPasswordTextView.visibility = View.GONE
                                if (viewState.enabled) pinEntry.text?.clear()
                                pinEntry.setError(false)
                            }

                            is PinVS.ErrorChangeAuthPinCode -> {
                                title.text = getString(R.string.pin_create_pin)
                                caption.visibility = View.INVISIBLE
                                forgotPasswordTextView.visibility = View.GONE
                                pinEntry.text?.clear()
                                pinEntry.setError(true)
                            }

                            is PinVS.SuccessPinCode -> {

                                // Refreshes the locale in the view model's scope before any
                                // navigation happens. It runs in every mode, including change
                                // mode.
                                viewModel.localeManager.getCurrentLocaleAndRewordUI(viewModel.viewModelScope, null)
                                // Change mode sends neither of these two mode events.
                                when (argPinMode) {
                                    "pin_mode_auth" -> sendAnalyticsEvent(R.string.analytics_action_enter_pin_code)
                                    "pin_mode_new_pin" -> sendAnalyticsEvent(R.string.analytics_action_create_pin_code)
                                }

                                val state = viewState.codeWordInfoEntity
                                // Updated with false on success, the opposite of the error path
                                // above.
                                viewModel.updateAttemptCount(false)
                                viewModel.runtimeBehavior.onBehaviorChanged()

                                sendAnalyticsEvent(R.string.analytics_action_open_main_activity)

                                // Change mode was opened from inside the app, so it returns to the
                                // previous screen instead of restarting the main activity.
                                if (argPinMode == "pin_mode_change") {
                                    navController?.popBackStack()
                                } else {
                                    sendAnalyticsEvent(R.string.analytics_action_navigate_to_main)
                                    // The activity is addressed by class name, and NEW_TASK with
                                    // CLEAR_TASK replaces the current task, so the PIN screen is
                                    // not kept behind it.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                        .setClassName(requireContext(), "kz.dorvovik.feature_mainpage.MainActivity")
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .putExtra("deeplink", deepLink)

                                    params?.let { param ->
                                        intent.putExtra("params", param)
                                    }

                                    // Only a flag equal to false triggers this, and only for a
                                    // user whose role is not NO while the AML flag is true. The
                                    // redirect replaces the original "deeplink" extra.
                                    if (state.role != RoleEntity.NO && viewModel.isAmlFlag().value == true) {
                                        if (state.secondFlag == false || state.thirdFlag == false || state.fourthFlag == false) {
                                            intent.putExtra(
                                                "deeplink",
                                                ActionParser.getNavigationString(
                                                    Action(
                                                        "ADDRESS",
                                                        mapOf(
                                                            "start_point" to "aml_app_started"
                                                        )
                                                    )
                                                )
                                            )
                                        }
                                    }

                                    // This runs after the AML check and writes the same key, so it
                                    // wins. For example, with a role other than NO, AML on and
                                    // secondFlag false, firstFlag false and the code-word flag on,
                                    // the final deeplink is CODE_WORD with arg_is_identified
                                    // "true".
                                    if (state.firstFlag == false && viewModel.isCodeWordFlag().value == true) {
                                        val isIdentified = (state.role != RoleEntity.NO)
                                        intent.putExtra(
                                            "deeplink",
                                            ActionParser.getNavigationString(
                                                Action(
                                                    "CODE_WORD",
                                                    mapOf(
                                                        "arg_is_identified" to isIdentified.toString(),
                                                        "arg_page_from" to "page_from_dashboard"
                                                    )
                                                )
                                            )
                                        )
                                    }

                                    // A failure to start the activity, such as a missing class, is
                                    // only logged, and the user stays on this screen.
                                    try {
                                        startActivity(intent)
                                    } catch (ex: java.lang.Exception) {
                                        Timber.e(ex)
                                    }
                                }
                            }
                        }
                    }
                }

                else -> observeBaseViewState(viewState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setToolbarContainer(binding.composeView)
            initToolbar("", {
                // Uses the navigation controller when there is one and otherwise falls back to the
                // parent fragment manager. The forgot-password link below does the same.
                navController?.popBackStack() ?: parentFragmentManager.popBackStack()
            })
            // Hidden with INVISIBLE so the keypad grid keeps that cell's place.
            keyboard.keyButton12.visibility = View.INVISIBLE

            with(keyboard) {
                val buttons: Array<Button?> = arrayOfNulls(10)
                buttons[0] = pin1 // Numbers
                buttons[1] = pin2
                buttons[2] = pin3
                buttons[3] = pin4
                buttons[4] = pin5
                buttons[5] = pin6
                buttons[6] = pin7
                buttons[7] = pin8
                buttons[8] = pin9
                buttons[9] = pin0
                // All ten digit buttons share one dispatcher type, so every digit goes into the
                // PIN field the same way.
                buttons.forEach { type ->
                    type?.setOnClickListener(
                        ClickDispatcher(this@PinFragment, 19)
                    )
                }

                // Removes only the last character and does nothing when the field is empty. It
                // asks the view model for a retry in both cases.
                pinBackspace.setSafeOnClickListener { // erase
                    val editable = pinEntry.text
                    if (editable != null && editable.isNotEmpty()) {
                        editable.delete(editable.length - 1, editable.length)
                    }
                    viewModel.retryPinCode()
                }
            }

            // The view model gets the PIN only once the field reports it as entered. Partial input
            // never reaches onPinEnter.
            pinEntry.setOnPinEnteredListener { pin ->
                viewModel.onPinEnter(pin)
            }

            pinEntry.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged (
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged (s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged (editable: Editable?) {
                    // A retry is requested while a PIN is partly typed. For example, the first
                    // digit after an error gives length 1 and triggers a retry, while an empty
                    // field or length 4 does not.
                    if (editable.toString().length in 1..3) viewModel.retryPinCode()
                }
            })

            // Logged as an invalid-PIN action and then leaves the screen the same way as the
            // toolbar back button.
            forgotPasswordTextView.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_action_enter_invalid_pin_code)
                navController?.popBackStack() ?: parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Logs the biometric event with no action. It is called both when biometrics are unusable and
     * just before the prompt is shown, so the event alone does not tell these cases apart.
     */
    private fun logAnalyticsEvent() {
        analyticsLogger.logEvent(
            AnalyticsEvent(
                analyticsName,
                null
            )
        )
    }

}
