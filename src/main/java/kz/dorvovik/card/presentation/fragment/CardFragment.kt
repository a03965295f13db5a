/*
 * Shows one card and its actions, and handles adding or removing that card in Google Pay. Card
 * view states from the shared card view model bind the card widget and rebuild a menu row for each
 * action the card carries. Taps on a row lead to navigation, block or unblock calls, or a visa
 * alias lookup. The uid and number of the latest card feed a shared Google Pay view model. Its
 * flag, token list and opc values then drive device and wallet lookups, token status checks and
 * push tokenization through the tap-and-pay client, and results from the client's screens return
 * through onActivityResult by request code.
 */
package kz.dorvovik.card.presentation.fragment

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.card.presentation.R
import kz.dorvovik.card.presentation.databinding.FragmentVirtualCardBinding
import kz.dorvovik.card.presentation.viewmodel.CardVisaAliasViewModel
import kz.dorvovik.card.presentation.viewmodel.GooglePayViewModel
import kz.dorvovik.card.presentation.viewmodel.VirtualCardViewModel
import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayTokenResponse
import kz.dorvovik.google_pay.enums.domain.enums.RequestCodeEnum
import kz.dorvovik.google_pay.enums.utils.GooglePayUtil
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.showToast
import kz.dorvovik.presentation.widget.MenuItemWidget
import kz.dorvovik.presentation.widget.RoundedDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CardFragment : BaseComposeNavigationFragment(R.layout.fragment_virtual_card) {

    /**
     * Both view models come from Koin's activity scope, so their LiveData outlive this fragment's
     * view and are shared with other fragments of the same activity; the visa alias view model
     * belongs to this fragment alone.
     */
    private val virtualCardViewModel: VirtualCardViewModel by sharedViewModel()
    private val googlePayViewModel: GooglePayViewModel by sharedViewModel()
    private val cardVisaAliasViewModel: CardVisaAliasViewModel by viewModel()
    private val binding: FragmentVirtualCardBinding by viewBinding(CreateMethod.BIND)
    /**
     * Copied from each card state and read later by click handlers and task callbacks; while it is
     * null, every handler that needs a card uid skips its work.
     */
    private var cardUid: String? = null
    private var cardNumber: String? = null
    override val isRootFragment: Boolean = true
    /**
     * The flag is read once, on first use, and the value is kept for the life of the fragment.
     */
    private val googleEnabledDefault by lazy { FeatureFlag.GOOGLE_PAY.isEnabled() }
    /**
     * Returns the shared instance, so the base class and this fragment observe and clear the same
     * view state.
     */
    override val viewModel: VirtualCardViewModel get() = virtualCardViewModel
    override fun getInitAnalyticsEvent(): String = getString(R.string.event_card_start)

    /**
     * Built lazily because requireActivity throws until the fragment is attached; every
     * tap-and-pay call below goes through this one instance and its cached token id.
     */
    private val googlePayUtil: GooglePayUtil by lazy {
        GooglePayUtil(requireActivity())
    }

    override fun observeViewModel() {

        // Only true navigates; onViewCreated resets the value to false, and the wallet lookup sets
        // it from the first-card flag.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it == true) navController?.navigate(Uri.parse(getString(R.string.deepLink_FIRST_CARD)))
        }

        viewModel.viewState.observe(viewLifecycleOwner) { vs ->


            when (vs) {
                is VirtualCardVS.VirtualCardSuccess -> {

                    hideLoading()
                    val virtualCard = vs.card
                    // The full number is preferred and number is the fallback when it is null; the
                    // last four characters of this value later label the card for push
                    // tokenization.
                    cardNumber = virtualCard.fullNumber ?: virtualCard.number
                    cardUid = virtualCard.cardUid
                    binding.virtualCardWidget.bindCard(virtualCard)

                    val actions = virtualCard.actions
                    binding.apply {
                        // The menu is cleared before it is filled, so repeated success states
                        // rebuild it instead of adding duplicate rows.
                        llMenuItem.removeAllViews()
                        llGooglePay.isVisible = true
                        cvMenuItem.isVisible = true
                        for (item in actions) {
                            MenuItemWidget(requireContext(), null).apply {
                                isVisible = item.isVisible()
                                setItemDescription(item.description?.messageOrKey ?: "description")
                                setItemTitle(item.title?.messageOrKey ?: "title")
                                setItemIconDrawable(item.icon)

                                // An action with no actionKey still gets a row but no click
                                // listener.
                                item.actionKey?.let { actionKey ->
                                    setSafeOnClickListener {
                                        // Keys are compared in upper case, so "limits", "Limits"
                                        // and "LIMITS" all take the LIMITS branch.
                                        when (actionKey.uppercase()) {
                                            "TRANSFER" -> {
                                                navController?.navigate(
                                                    Uri.parse(getString(R.string.deepLink_TRANSFER))
                                                )
                                            }

                                            "LIMITS" -> {
                                                sendAnalyticsEvent(R.string.card_limit)

                                                cardUid?.let { cardUid ->
                                                    navController?.navigate(
                                                        ActionParser.parseNavigationUri(
                                                            Action(
                                                                "LIMITS",
                                                                hashMapOf("arg_card_uid" to cardUid)
                                                            )
                                                        )
                                                    )
                                                }
                                            }

                                            "UNBLOCK" -> {
                                                // Unblocking runs at once, while blocking first asks
                                                // for confirmation in the dialog below.
                                                viewModel.blockOrUnblockCard()
                                            }

                                            "BLOCK" -> {
                                                val context = requireContext()

                                                // Only button id 1 blocks the card; id 0, the cancel
                                                // button, matches no branch and just closes the
                                                // dialog.
                                                val click: (RoundedDialog.Companion.ButtonData, Int) -> Unit =
                                                    { button, _ ->
                                                        when (button.id) {
                                                            1 -> {
                                                                sendAnalyticsEvent(R.string.card_block)
                                                                sendAnalyticsEvent(R.string.yandex_card_block, AnalyticsType.YANDEX)
                                                                viewModel.blockOrUnblockCard()
                                                            }
                                                        }
                                                    }
                                                // The ids 0 and 1 given to the buttons here are the
                                                // ones the click lambda above matches on.
                                                val data = RoundedDialog.Companion.DialogData(
                                                    context.getString(R.string.block_card_dialog_title),
                                                    context.getString(R.string.block_card_dialog_desc),
                                                    listOf(
                                                        RoundedDialog.Companion.ButtonData(
                                                            context.getString(R.string.cancel),
                                                            0,
                                                            null
                                                        ),
                                                        RoundedDialog.Companion.ButtonData(
                                                            context.getString(R.string.block),
                                                            1,
                                                            null
                                                        )
                                                    )
                                                )
                                                val dialog = RoundedDialog(
                                                    requireActivity(),
                                                    data,
                                                )
                                                dialog.clickListener = click
                                                dialog.show()
                                            }

                                            "PIN" -> {
                                                // The analytics event is chosen by the pin state,
                                                // change for true and create for false; a null state
                                                // sends no event, but the navigation below still
                                                // runs.
                                                when (viewModel.virtualCardEntity?.cardData?.isPinCodeSet) {
                                                    true -> {
                                                        sendAnalyticsEvent(R.string.card_change_pin)
                                                    }

                                                    false -> {
                                                        sendAnalyticsEvent(R.string.card_create_pin)
                                                    }

                                                    else -> {}
                                                }

                                                // arg_card_pin is "true" only when isPinCodeSet is
                                                // true; both false and null give "false".
                                                cardUid?.let { cardUid ->
                                                    navController?.navigate(
                                                        ActionParser.parseNavigationUri(
                                                            Action(
                                                                "CARD_CHANGE_PIN",
                                                                hashMapOf(
                                                                    "arg_card_uid" to cardUid,
                                                                    "arg_card_pin" to (viewModel.virtualCardEntity?.cardData?.isPinCodeSet == true).toString()
                                                                )
                                                            )
                                                        )
                                                    )
                                                }
                                            }

                                            "TOP_UP" -> {
                                                navController?.navigate(
                                                    Uri.parse(getString(R.string.deepLink_TOPUP))
                                                )
                                            }

                                            "VISA_ALIAS" -> {
                                                // The loading shown here stays until the
                                                // visaAliasData or event observer hides it.
                                                cardUid?.let { cardUid ->
                                                    sendAnalyticsEvent(R.string.visa_alias)
                                                    cardVisaAliasViewModel.loadVisaAlias(cardUid)
                                                    showLoading()
                                                }
                                            }

                                            else -> {
                                                showToast("ERROR ACTION KEY")
                                            }
                                        }
                                    }
                                }
                            }.also {
                                binding.llMenuItem.addView(it)
                            }
                        }
                    }
                    // An empty actions list leaves the menu with no rows, and that asks the view
                    // model for the full card data.
                    reloadIfMenuEmpty(this@CardFragment)
                    // postValue delivers on the main thread later, so observers of these values
                    // see the new card after this branch returns.
                    googlePayViewModel.cardUid.postValue(virtualCard.cardUid)
                    googlePayViewModel.googlePayState.postValue(
                        virtualCard.fullNumber ?: virtualCard.number
                    )
                    // the GOOGLE_PAY flag came before the card: the wallet is looked up now that the card's id is known
                    if (googlePayViewModel.clientWalletAccountId.value == null) googlePayViewModel.featureEnabled.value?.let { googlePayViewModel.featureEnabled.value = it }
                }
                is VirtualCardVS.IssueVirtualCardSuccess -> {
                    viewModel.emitNewVirtualCardError()
                }
                is VirtualCardVS.VirtualCardFullDataSuccess -> {
                    // The card widget is rebound and the uid and number are updated, but the menu
                    // is not rebuilt here and the wallet lookup is not started again.
                    hideLoading()
                    binding.virtualCardWidget.bindCard(vs.virtualCard)
                    cardNumber = vs.virtualCard.fullNumber ?: vs.virtualCard.number
                    cardUid = vs.virtualCard.cardUid
                    reloadIfMenuEmpty(this@CardFragment)
                    googlePayViewModel.cardUid.postValue(vs.virtualCard.cardUid)
                    googlePayViewModel.googlePayState.postValue(
                        vs.virtualCard.fullNumber ?: vs.virtualCard.number
                    )
                }
                is VirtualCardVS.VirtualCardBlockSuccess -> {
                    hideLoading()
                    // The view state is cleared after navigating because LiveData replays its last
                    // value to a new observer, which would navigate again on return; a null state
                    // also makes onViewCreated reload the cards.
                    navController?.navigate(vs.uri)
                    viewModel.viewState.value = null
                }
                is VirtualCardVS.VirtualCardPending -> {
                    hideLoading()
                    // Pending and error states pop this screen first, so the target replaces it on
                    // the back stack instead of sitting above it.
                    navController?.popBackStack()
                    navController?.navigate(vs.uri)
                    viewModel.viewState.value = null
                }
                is VirtualCardVS.VirtualCardError -> {
                    hideLoading()
                    navController?.popBackStack()
                    navController?.navigate(vs.uri)
                    viewModel.viewState.value = null
                }
                else -> observeBaseViewState(vs)
            }
        }
        // Runs after loadOpc from the add button, so loading is hidden first. For a card number
        // ending in "9012", pushTokenizeCard gets the opc and "9012". opcResponse is then cleared
        // so the same opc is not pushed again when the observer is attached anew.
        googlePayViewModel.opcResponseView.observe(viewLifecycleOwner) { response ->
            hideLoading()
            if (response != null) {
                response.opc?.let { opc ->
                    val lastCardNumber = cardNumber?.takeLast(4) ?: "0000"
                    googlePayUtil.pushTokenizeCard(opc, lastCardNumber)
                    googlePayViewModel.opcResponse.value = null
                }
            }
        }
        // A null status shows the add button and a non-null status shows the added-card view; the
        // two are never visible together.
        googlePayViewModel.opcStatusView.observe(viewLifecycleOwner) { status ->
            binding.apply {
                val enabled = googlePayViewModel.featureEnabledView.value
                    ?: googleEnabledDefault
                inclAddGoogle.root.isVisible = status == null
                cvGPayAdded.isVisible = status != null
            }
        }
        // A null or empty list shows the add button; otherwise the tokens are checked one by one
        // from index 0.
        googlePayViewModel.tokenListView.observe(viewLifecycleOwner) { response ->
            if (response.isNullOrEmpty()) {
                val enabled = googlePayViewModel.featureEnabledView.value
                    ?: googleEnabledDefault
                updateGooglePayVisibility(this, false)
            } else {
                checkGooglePayToken(0, response)
            }
        }
        // When the flag is true, the chain runs in order: the stable hardware id first, then the
        // active wallet id only if a card uid is known, and only a found wallet loads the token
        // list for that card.
        googlePayViewModel.featureEnabledView.observe(viewLifecycleOwner) { enabled ->
            val tapPayEnabled = enabled == true

            if (tapPayEnabled) {
                googlePayUtil.tapAndPayClient.stableHardwareId.addOnCompleteListener { deviceTask ->
                    if (deviceTask.isSuccessful) {
                        // The device id is posted before the wallet is queried, so it is in place
                        // by the time the token list loads.
                        googlePayViewModel.clientDeviceId.postValue(deviceTask.result)
                        cardUid?.let { cuid ->
                            googlePayUtil.tapAndPayClient.activeWalletId.addOnCompleteListener { walletTask ->
                                if (walletTask.isSuccessful) {
                                    googlePayViewModel.clientWalletAccountId.postValue(walletTask.result)
                                    googlePayViewModel.loadTokenList(cuid)
                                } else {
                                    // A failed wallet lookup asks the client to create a wallet,
                                    // and the outcome returns with the create-wallet request code;
                                    // without an activity only a log line is written.
                                    if (activity != null) {
                                        googlePayUtil.tapAndPayClient.createWallet(
                                            googlePayUtil.activity,
                                            RequestCodeEnum.ENUM_CREATE_WALLET.requestCode
                                        )
                                    } else {
                                        Timber.d(
                                            "CardFragment Activity is null"
                                        )
                                    }
                                }
                                // This runs after the wallet task whether it succeeded or failed,
                                // and the flag is set to false right after, so the first-card
                                // screen opens at most once for each time the flag is set.
                                viewModel.state.value = viewModel.userRepository.shouldShowFirstCard
                                viewModel.userRepository.shouldShowFirstCard = false
                            }
                        }
                    }
                }
            }

            // The container follows the flag on every emission, while the lookups above run only
            // when it is true.
            binding.llGooglePay.isVisible = enabled
        }
        // Navigation needs a response, a known card uid and a non-null existed value; a missing
        // user name is passed as "NAME".
        cardVisaAliasViewModel.visaAliasData.observe(viewLifecycleOwner) { response ->
            hideLoading()
            val card = cardUid
            if (response != null && card != null) {
                val url = response.existed?.let { existed ->
                    ActionParser.parseNavigationUri(
                        Action(
                            "VisaAliasMainPage",
                            hashMapOf(
                                "arg_card_uid_visa" to card,
                                "arg_card_exist_visa" to existed.toString(),
                                "arg_card_pan_visa" to response.pan,
                                "arg_name_visa" to (response.userName ?: "NAME"),
                                "arg_default_visa" to response.default.toString()
                            )
                        )
                    )
                }
                url?.let {
                    navController?.navigate(url)
                    // The data is cleared after navigating, so the same response does not navigate
                    // again when the view is recreated.
                    cardVisaAliasViewModel.visaAliasData.value = null
                }
            }
        }
        // Any error from the alias lookup hides the loading shown by the VISA_ALIAS tap and shows
        // its message, falling back to the localized message.
        cardVisaAliasViewModel.event.observe(viewLifecycleOwner) { throwable ->
            hideLoading()
            throwable?.let {
                showMessage(throwable.message ?: throwable.localizedMessage)
            }
        }
    }
    /**
     * Each branch matches a request code given to a tap-and-pay request or to
     * startActivityForResult in this fragment; any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // Reached after the default-payment prompt started below; it only reports the result
            // in a toast.
            RequestCodeEnum.ENUM_DEFAULT_PAYMENTS_REQUEST_CODE.requestCode -> {
                val message =
                    if (resultCode == Activity.RESULT_OK) {
                        getString(R.string.app_default_success_payment)
                    } else {
                        getString(R.string.app_payments_default_app_not_setted)
                    }
                showToast(message)
            }

            RequestCodeEnum.REQUEST_CODE_PUSH_TOKENIZE.requestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendAnalyticsEvent(R.string.gpay_request_success)
                    sendAnalyticsEvent(R.string.yandex_gpay_request_success, AnalyticsType.YANDEX)
                    // The returned issuer token id becomes both the opc status, which shows the
                    // added-card view, and the cached id used by select and delete.
                    val rawExtra = data?.getStringExtra("extra_issuer_token_id")
                    googlePayViewModel.opcStatus.value = rawExtra
                    googlePayUtil.cachedValue = rawExtra
                    // The new token is then passed to requestSelectToken, whose result comes back
                    // under the select-token code.
                    googlePayUtil.cachedValue?.let { tokenId ->
                        googlePayUtil.tapAndPayClient.requestSelectToken(
                            googlePayUtil.activity,
                            tokenId,
                            4,
                            RequestCodeEnum.REQUEST_CODE_SELECT_TOKEN.requestCode
                        )
                    }
                    // Ask the user to change the default NFC payment service when the wallet's HCE service isn't the default
                    val nfcManager = googlePayUtil.activity.getSystemService("nfc") as? NfcManager
                    val nfcAdapter = nfcManager?.defaultAdapter
                    // The prompt is only shown when the device has an NFC adapter and the wallet's
                    // service is not already the default for the payment category.
                    if (nfcAdapter != null && !CardEmulation.getInstance(nfcAdapter).isDefaultServiceForCategory(
                            ComponentName("com.google.android.gms", googlePayUtil.hceServiceClassName),
                            "payment"
                        )
                    ) {
                        val intent = Intent("android.nfc.cardemulation.action.ACTION_CHANGE_DEFAULT")
                        intent.putExtra("category", "payment")
                        intent.putExtra(
                            "component",
                            ComponentName(googlePayUtil.hcePackageName, googlePayUtil.hceServiceClassName)
                        )
                        startActivityForResult(intent, RequestCodeEnum.ENUM_DEFAULT_PAYMENTS_REQUEST_CODE.requestCode)
                    }

                } else {
                    // A failed push only logs and sends analytics, and the opc status and cached
                    // token id stay as they were.
                    sendAnalyticsEvent(R.string.gpay_request_failure)
                    Timber.d("CANNOT ADD GOOGLE PAY resultCode = $resultCode")
                }
            }

            // This code only logs the result code and the returned intent.
            15002 -> {
                Timber.d("TAP_AND_PAY_NO_ACTIVE_WALLET $resultCode \n and data-> $data")
            }

            // A successful delete clears the opc status and cached id, so the status observer
            // shows the add button again and the delete button has no token to act on.
            RequestCodeEnum.REQUEST_CODE_DELETE_TOKEN.requestCode -> {
                val message = if (resultCode == Activity.RESULT_OK) {
                    sendAnalyticsEvent(R.string.gpay_delete_token_success)
                    googlePayViewModel.opcStatus.value = null
                    googlePayUtil.cachedValue = null
                    getString(R.string.app_delete_token_success)
                } else {
                    sendAnalyticsEvent(R.string.gpay_delete_token_failure)
                    getString(R.string.app_delete_token_not_deleted)
                }
                showToast(message)
            }

            // Only reports in a toast whether the token added above became the selected one.
            RequestCodeEnum.REQUEST_CODE_SELECT_TOKEN.requestCode -> {
                val message = if (resultCode == Activity.RESULT_OK) {
                    getString(R.string.app_select_token_success)
                } else {
                    getString(R.string.app_select_token_not_setted)
                }
                showToast(message)
            }
        }
    }
    /**
     * The base class is set up before the toolbar is placed in the compose view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.composeView)
        initToolbar(getString(R.string.card))
        // Cards load from cache only when no view state is held, as on a first open or after a
        // block, pending or error state has cleared it; otherwise the held state is replayed to
        // the observer.
        if (viewModel.viewState.value == null) {
            viewModel.loadDashboardCards(DashboardCacheInfo.CacheOnly)
        }
        binding.apply {
            // Loading stays shown until the opcResponseView observer hides it.
            inclAddGoogle.root.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.add_gpay_request)
                showLoading()
                googlePayViewModel.loadOpc()
            }
            tvDeleteGPay.setSafeOnClickListener {
                sendAnalyticsEvent(R.string.delete_gpay_request)
                // Does nothing until a token id has been cached by a token check or a push result.
                googlePayUtil.cachedValue?.let { tokenId ->
                    googlePayUtil.tapAndPayClient.requestDeleteToken(
                        googlePayUtil.activity,
                        tokenId,
                        4,
                        RequestCodeEnum.REQUEST_CODE_DELETE_TOKEN.requestCode
                    )
                }
            }
            tvGoogleAdded.setSafeOnClickListener {
                showToast(getString(R.string.card_already_added))
            }
        }
        // The shared state starts false for each view; the wallet lookup reads the one-shot
        // first-card flag, so the first-card screen opens with the wallet's ids known.
        viewModel.state.value = false
    }
    companion object {
        /**
         * childCount includes hidden rows, so a reload happens only when the card had no actions
         * at all.
         */
        private fun reloadIfMenuEmpty(fragment: CardFragment) {
            fragment.binding.apply {
                val containerTwo = llMenuItem
                if (containerTwo.childCount == 0) {
                    fragment.viewModel.loadDashboardCardsFullData()
                }
            }
        }
        /**
         * true shows the added-card view and false shows the add button; exactly one of the two is
         * visible after each call.
         */
        fun updateGooglePayVisibility(fragment: CardFragment, enabled: Boolean) {
            fragment.binding.apply {
                inclAddGoogle.root.isVisible = !enabled
                cvGPayAdded.isVisible = enabled
            }
        }
    }

    /**
     * Checks token references one at a time, each after the previous task has finished. The first
     * reference whose status succeeds is stored as opc status and cached id, and the added-card
     * view is shown. If none succeeds, the last reference is stored anyway and the add button is
     * shown. For three tokens where only the second succeeds, the second is stored; if all fail,
     * the third is stored. i must be a valid index, which holds because the first call uses 0 on a
     * non-empty list.
     */
    private fun checkGooglePayToken(i: Int, response: List<GooglePayTokenResponse>) {
        val opc = response[i].reference
            googlePayUtil.tapAndPayClient.getTokenStatus(
                4,
                opc
            ).addOnCompleteListener {
                    if (it.isSuccessful || i == response.size - 1) {
                        googlePayViewModel.opcStatus.value = opc
                        googlePayUtil.cachedValue = opc
                        updateGooglePayVisibility(this, it.isSuccessful)
                    } else {
                        checkGooglePayToken(i + 1, response)
                    }
                }
    }
}
