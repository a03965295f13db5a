/*
 * Shows the settings screen and wires each row to an action: navigation by action code or deep
 * link, an external chat app, an analytics event, or a settings update in the shared view model.
 * onViewCreated fills static text, attaches click handlers and back-stack result listeners, then
 * calls refreshAll. Results come back through viewState, and observeViewModel turns them into UI
 * changes such as the verification footer, the mobile balance section or an app restart after
 * settings are saved. The mobile balance switch is set both by code (updateAttachSection) and by
 * the user (handleAttachToggle), so its listener is removed whenever code sets its checked state.
 * The referral card and the promotions title follow flows that are collected only while the view
 * is started.
 */
package kz.dorvovik.settings.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.feature_locale.Language
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.domain.enums.Role
import kz.dorvovik.network.remote.network.OpenApiClient
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.makeInvisible
import kz.dorvovik.presentation.extensions.observeBackStackResultWithCallback
import kz.dorvovik.presentation.extensions.openGooglePlay
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.utils.JWTUtils
import kz.dorvovik.presentation.utils.ShimmerUtils
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.presentation.widget.RoundedDialog
import kz.dorvovik.settings.presentation.databinding.FragmentSettingsBinding
import kz.dorvovik.settings.presentation.language.LanguageDialogFragment
import kz.dorvovik.settings.presentation.viewmodel.SettingsViewModel
import kz.dorvovik.settings.presentation.viewmodel.viewstate.SettingsVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class SettingsFragment : BaseNavigationFragment(R.layout.fragment_settings) {

    /**
     * BIND binds to the view already inflated from the layout passed to the base constructor,
     * rather than inflating a new one.
     */
    private val binding by viewBinding<FragmentSettingsBinding>(CreateMethod.BIND)

    /**
     * Activity-scoped through Koin, so this fragment shares its state, including viewState and the
     * cached dashboardBalance, with other fragments of the same activity.
     */
    override val viewModel: SettingsViewModel by sharedViewModel()

    /**
     * Fully qualified class name used with setClassName below, so the restart intent can target
     * the splash activity by name alone.
     */
    private val linkSplash by lazy {
        "kz.dorvovik.onboarding.presentation.SplashActivity"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("ALEX HERE WEE ARE")
        hideToolbar()
        with(binding) {
            passwordText.text = viewModel.userRepository.getPhoneNumber().formatPhoneNumber()
            // The shimmer runs until GetUserRoleSuccess arrives, and that handler stops it and
            // swaps in statusLayout.
            ShimmerUtils.startShimmer(statusShimmerLayout.root)

            statusLayout.setSafeOnClickListener {
                // The tap does nothing unless both the role hint and the saved status have loaded;
                // if either is null, no navigation happens.
                viewModel.userRoleHint?.let { data ->
                    viewModel.savedState?.let { status ->
                        navController?.navigate(
                            ActionParser.parseNavigationUri(
                                Action(
                                    "STATUS",
                                    hashMapOf(
                                        "arg_data" to GetUserRoleHintResponse.toMessage(data),
                                        "arg_current_status" to status
                                    ),
                                ),
                            ),
                        )
                    }
                }
            }

            versionText.text = "v${viewModel.userRepository.getAppVersion()}"

            pinChangeText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_change_pin)
                navController?.navigate(
                    ActionParser.parseNavigationUri(
                        Action(
                            "PINCODE",
                            hashMapOf(
                                "arg_pin_mode" to "pin_mode_change",
                            ),
                        ),
                    ),
                )
            }

            languageText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_change_language)
                val dialog = LanguageDialogFragment()
                dialog.clickListener = object : OnListItemClickListener<Language> {
                    override fun onListItemClick(item: Language, position: Int) {
                        dialog.dismiss()
                        // Choosing the language already in effect only closes the dialog, which
                        // avoids a save and the app restart that follows SetSettingsSuccess.
                        if (item != viewModel.localeLiveData.value) {
                            // The current push flag is passed along so only the language changes;
                            // a userInfo value that is still null counts as push disabled.
                            viewModel.setSettings(
                                viewModel.userInfo.value == true,
                                item,
                            )
                        }
                    }
                }
                // The tag is only used to identify the dialog within childFragmentManager.
                dialog.show(childFragmentManager, "1")
            }

            // isChecked is read inside the click handler, after the switch has already toggled, so
            // it holds the new value the user chose.
            pushSwitch.setSafeOnClickListener {
                sendAnalyticsEvent(
                    if (pushSwitch.isChecked) R.string.analytics_notification_on
                    else R.string.analytics_notification_off
                )
                // Saving goes through the same setSettings path as a language change, so a
                // successful push toggle also restarts the app from the splash screen; a null
                // locale falls back to RU.
                viewModel.setSettings(
                    binding.pushSwitch.isChecked,
                    viewModel.localeLiveData.value ?: Language.RU
                )
            }

            biometricSwitcher.setSafeOnClickListener {
                sendAnalyticsEvent(
                    if (biometricSwitcher.isChecked) R.string.analytics_biometry_on
                    else R.string.analytics_biometry_off
                )
                // Biometrics are stored straight in the repository, with no view model round trip,
                // so no success state or restart follows.
                viewModel.userRepository.setBiometricsEnabled(binding.biometricSwitcher.isChecked)
            }

            offerText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_agreement_personal_data)
                navController?.navigate(
                    ActionParser.parseNavigationUri(
                        Action(
                            "WEBVIEW",
                            hashMapOf(
                                "arg_title" to getString(R.string.offer),
                                "arg_launch_url" to when (viewModel.localeLiveData.value) {
                                    // Any locale other than KZ or EN, including null, opens the
                                    // Russian agreement.
                                    Language.KZ -> "${OpenApiClient.SERVER_URL}agreement/kk"
                                    Language.EN -> "${OpenApiClient.SERVER_URL}agreement/en"
                                    else -> "${OpenApiClient.SERVER_URL}agreement/ru"
                                },
                            ),
                        ),
                    ),
                )
                // Clearing viewState delivers null to the observer, which falls into the else
                // branch; this prevents a stale state from being replayed when the view is
                // recreated after returning from the web view.
                viewModel.viewState.value = null
            }

            exitText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_logout)
                viewModel.logout()
            }

            accountText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_new_commit_wa_create)
                navController?.navigate(
                    Uri.parse(getString(R.string.deepLink_PROFILE))
                )
            }

            feedbackWhatsAppText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_contact_support)
                val phone = getString(R.string.whats_app_phone_number)
                val encodedText = getString(R.string.start_text_support)
                // The support text resource goes into the query string as-is; any URI encoding has
                // to already be present in that resource.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("whatsapp://send?phone=$phone&text=$encodedText")
                )
                try {
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    openGooglePlay(context, "com.whatsapp")
                }
            }

            feedbackTelegramText.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.analytics_chat_oxygen)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://t.me/${
                            getString(R.string.telegram_bot)
                        }"
                    )
                )
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    openGooglePlay(context, "org.telegram.messenger")
                }
            }

            nightModeSwitch.setSafeOnClickListener {
                // setDefaultNightMode applies app-wide and recreates running AppCompat activities;
                // the choice is not stored by this handler.
                AppCompatDelegate.setDefaultNightMode(
                    if (binding.nightModeSwitch.isChecked) {
                        AppCompatDelegate.MODE_NIGHT_YES
                    } else {
                        AppCompatDelegate.MODE_NIGHT_NO
                    }
                )
            }

            referralText.setSafeOnClickListener {
                val referralLink = Uri.parse(getString(R.string.deepLink_REFERRAL))
                navController?.navigate(referralLink)
            }

            // Another screen's back-stack result tells whether identification finished; only true
            // triggers a role reload, which then updates the status footer through
            // GetUserRoleSuccess.
            observeBackStackResultWithCallback(
                controller = navController,
                key = "is_user_identified"
            ) {
                if (it) {
                    viewModel.getUserRole()
                }
            }

            observeBackStackResultWithCallback(
                controller = navController,
                key = "result_attach_mobile"
            ) {
                // Any result from the attach screen, whatever its value, reloads the attach status
                // so the balance switch reflects the outcome.
                viewModel.getAttachBalanceStatus()
            }

            // Called last, after all listeners are in place; it starts the loads whose results
            // arrive through viewState.
            viewModel.refreshAll()
        }
    }

    override fun observeViewModel() {
        viewModel.userInfo.observe(viewLifecycleOwner) {
            binding.pushSwitch.isChecked = it
        }

        viewModel.roleLiveData.observe(viewLifecycleOwner) {
            // The biometric switch mirrors roleLiveData, not a separate biometrics flag.
            binding.biometricSwitcher.isChecked = it
        }

        viewModel.localeLiveData.observe(viewLifecycleOwner) {
            binding.addressText.text = it.serverValue
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SettingsVS.GetSettingsSuccess -> {
                    when (state.response) {
                        else -> {
                            // A null response, or one without pushEnabled true, leaves the push
                            // switch off.
                            viewModel.userInfo.value = state.response?.pushEnabled == true
                        }
                    }
                    hideLoading()
                }

                is SettingsVS.SetSettingsSuccess -> {
                    hideLoading()
                    // CLEAR_TASK with NEW_TASK discards the current activity stack and starts the
                    // splash activity fresh, so the new language or push setting takes effect from
                    // a clean start; a failed launch is only logged.
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setClassName(requireContext(), linkSplash)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                is SettingsVS.GetAttachBalanceSuccess -> {
                    // The first event reports the main screen variant by whether a mobile balance
                    // is attached; the second reports the same fact to a different analytics type.
                    sendAnalyticsEvent(
                        if (state.balance.mobile != null)
                            R.string.analytics_scr_main_change
                        else
                            R.string.analytics_scr_main
                    )

                    sendAnalyticsEvent(
                        if (state.balance.mobile != null)
                            R.string.analytics_mb_on
                        else
                            R.string.analytics_mb_off,
                        AnalyticsType.YANDEX
                    )
                    updateAttachSection(state.balance)
                    hideLoading()
                }

                is SettingsVS.RequestDetachBalanceSuccess -> {
                    // viewState is cleared after navigating so the detach navigation is not
                    // replayed when the view is recreated.
                    navController?.navigate(state.uri)
                    hideLoading()
                    viewModel.viewState.value = null
                }

                is SettingsVS.GetUserRoleSuccess -> {
                    ShimmerUtils.stopShimmer(binding.statusShimmerLayout.root)
                    binding.statusShimmerLayout.root.hide()
                    binding.statusLayout.show()
                    // Each branch yields a list in the fixed order title, subtitle, drawable, and
                    // the indices 0 to 2 used below depend on that order.
                    val footerData = state.role.let { role ->
                        when (role) {
                            // An unverified role and any unknown role value (else branch) show the
                            // same attention footer and hide the account segment; the partial and
                            // full roles show it.
                            Role.NO.value -> {
                                setAccountSegmentVisible(false)
                                listOf(
                                    R.string.settings_need_verify_title,
                                    R.string.settings_need_verify_subtitle,
                                    R.drawable.ic_acc_attention_v2
                                )
                            }

                            Role.PART.value -> {
                                setAccountSegmentVisible(true)
                                listOf(
                                    R.string.settings_partial_verify_title,
                                    R.string.settings_partial_verify_subtitle,
                                    R.drawable.ic_acc_attention_yellow_v2,
                                )
                            }

                            Role.FULL.value -> {
                                setAccountSegmentVisible(true)
                                listOf(
                                    R.string.settings_full_verify_title,
                                    R.string.settings_full_verify_subtitle,
                                    R.drawable.ic_acc_success_v2
                                )
                            }

                            else -> {
                                setAccountSegmentVisible(false)
                                listOf(
                                    R.string.settings_need_verify_title,
                                    R.string.settings_need_verify_subtitle,
                                    R.drawable.ic_acc_attention_v2
                                )
                            }
                        }
                    }

                    with(binding) {
                        footerTitle.text = getString(footerData[0])
                        logoutSubtitle.text = getString(footerData[1])
                        statusImage.loadIconFromResource(footerData[2])
                    }
                }

                else -> {
                    // Null and any other state are handed to the base handler, and loading is
                    // hidden either way.
                    observeBaseViewState(state)
                    hideLoading()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both flows never complete, so each is collected in its own coroutine
                launch {
                    viewModel.referralFlow.collect { shouldShow ->
                        binding.referralCard.visibility = if (shouldShow)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }
                launch {
                    viewModel.refreshCounterState.collect {
                        // The title is hidden for counts below 1; for example, 0 hides it and 1 or
                        // more shows it.
                        if (it < 1) {
                            binding.promotionsTitle.hide()
                        } else {
                            binding.promotionsTitle.show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the attach section from the balance last cached in the view model each time the
        // screen resumes; if nothing is cached yet, the section is left as it was.
        viewModel.dashboardBalance?.let(::updateAttachSection)
    }

    /**
     * Picks one of three layouts: the access token has the required role and a mobile balance
     * exists (switch ON, balance shown); the role is present without a balance (switch OFF,
     * description shown); or no role (section hidden). The role is checked against the stored
     * access token on every call.
     */
    fun updateAttachSection(
        dashboardBalance: DashboardBalanceEntity,
    ) {
        val balance = dashboardBalance.mobile
        val stored = viewModel.userRepository.getAccessToken()

        with(binding) {
            when {
                balance != null && JWTUtils.hasRole(
                    stored,
                    "r_beeline_client"
                ) -> {
                    attachBalance.show()
                    val title = getString(R.string.settings_key_detach_balance)
                    mobileBalanceSwitch.text = title

                    // The listener is removed before setting isChecked so this change from code
                    // does not call handleAttachToggle, which would otherwise navigate to the
                    // attach screen or open the detach dialog.
                    mobileBalanceSwitch.setOnCheckedChangeListener(null)
                    mobileBalanceSwitch.isChecked = true
                    mobileBalanceSwitch.setOnCheckedChangeListener { _, isChecked ->
                        handleAttachToggle(isChecked, mobileBalanceSwitch)
                    }

                    description.makeInvisible()
                    balanceLayout.show()

                    // A null balance value is shown as zero.
                    securityValue.text = SumUtils.buildSpannableSum(
                        context = requireContext(),
                        value = balance.value ?: BigDecimal.ZERO,
                        currencyColor = R.color.color_black,
                    )

                    // true marks the attached case for the URI the view model builds; the
                    // attach-available branch below passes false.
                    detailed.setSafeOnClickListener {
                        navController?.navigate(
                            viewModel.buildAttachBalanceUri(true),
                        )
                    }
                }
                JWTUtils.hasRole(
                    stored,
                    "r_beeline_client"
                ) -> {
                    attachBalance.show()
                    val title = getString(R.string.settings_key_attach_balance)
                    mobileBalanceSwitch.text = title

                    mobileBalanceSwitch.setOnCheckedChangeListener(null)
                    mobileBalanceSwitch.isChecked = false
                    mobileBalanceSwitch.setOnCheckedChangeListener { _, isChecked ->
                        handleAttachToggle(isChecked, mobileBalanceSwitch)
                    }

                    description.show()

                    // Invisible, not gone, so the balance area keeps its space in the layout.
                    balanceLayout.makeInvisible()

                    detailed.setSafeOnClickListener {
                        navController?.navigate(
                            viewModel.buildAttachBalanceUri(false)
                        )
                    }
                }
                else -> attachBalance.hide()
            }
        }
    }

    /**
     * GONE removes the account segment from the layout entirely, so no space is left for it.
     */
    fun setAccountSegmentVisible(isVisible: Boolean) {
        binding.accountSegmentLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Обрабатывает переключение свитча прикрепления мобильного баланса.
     *
     * - Включение → открывает экран прикрепления баланса.
     * - Выключение → показывает диалог подтверждения открепления.
     *   Подтверждение → отправляет запрос на открепление.
     *   Отмена / закрытие диалога → возвращает переключатель в ON.
     *
     * @param isChecked текущее значение переключателя после переключения
     * @param pushSwitch сам [SwitchMaterial] — чтобы при отмене вернуть ON
     */
    fun handleAttachToggle(isChecked: Boolean, pushSwitch: SwitchMaterial) {
        // Turning the switch on only navigates; the switch stays checked, and the attach screen's
        // back-stack result later triggers getAttachBalanceStatus to confirm the real state.
        if (isChecked) {
            navController?.navigate(
                ActionParser.parseNavigationUri(
                    Action(
                        "ATTACH_BALANCE",
                        hashMapOf(
                            "arg_page_from" to "page_from_settings",
                        ),
                    ),
                ),
            )
            return
        }

        // Button ids decide the outcome in clickListener: 0 is cancel and 1 is detach.
        val dialog = RoundedDialog(
            requireActivity(),
            RoundedDialog.Companion.DialogData(
                getString(R.string.detach_mobile_balance_dialog_title),
                getString(R.string.detach_mobile_balance_dialog_desc),
                listOf(
                    RoundedDialog.Companion.ButtonData(
                        getString(R.string.cancel),
                        0,
                        null,
                    ),
                    RoundedDialog.Companion.ButtonData(
                        getString(R.string.detach),
                        1,
                        null,
                    ),
                ),
            ),
        )

        dialog.clickListener = { data, _ ->
            if (data.id == 1) {
                // The switch stays OFF while the request runs; RequestDetachBalanceSuccess then
                // navigates to the URI the view model returns.
                viewModel.requestDetachBalance()
            } else {
                // Restoring ON follows the same remove, set and reattach order as
                // updateAttachSection, so the reset does not re-enter this method.
                pushSwitch.setOnCheckedChangeListener(null)
                pushSwitch.isChecked = true
                pushSwitch.setOnCheckedChangeListener { _, checked ->
                    handleAttachToggle(checked, pushSwitch)
                }
            }
        }

        // Dismissing the dialog without a button, for example with back or an outside tap,
        // restores ON the same way as cancel.
        dialog.setOnCancelListener {
            pushSwitch.setOnCheckedChangeListener(null)
            pushSwitch.isChecked = true
            pushSwitch.setOnCheckedChangeListener { _, checked ->
                handleAttachToggle(checked, pushSwitch)
            }
        }

        dialog.show()
    }

    /**
     * Marks this screen as a root destination for the base navigation fragment.
     */
    override val isRootFragment: Boolean = true

    /**
     * The event name is read from resources, so it follows the string resource rather than being
     * fixed in code.
     */
    override fun getInitAnalyticsEvent(): String = getString(R.string.event_settings_start)
}
