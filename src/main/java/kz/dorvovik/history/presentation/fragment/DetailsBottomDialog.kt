/*
 * Shows a bottom-sheet dialog with the details of one HistoryItem, which newInstance places in the
 * fragment arguments. setupDialog fills the bound views from that item in a single pass. Optional
 * rows (MCC, operation id, receipt, repeat, comment, promo) appear only when their data is
 * present, and then the binding root becomes the dialog content. The receipt button stores a file
 * name, folder and target file on the shared ReceiptViewModel before calling getReceipt.
 * HistoryViewModel's viewState drives the promo check through setLoading and
 * setNewYearPromoResult, and onDestroy clears that state.
 */
package kz.dorvovik.history.presentation.fragment

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kz.dorvovik.base_history.models.enums.ActionType
import kz.dorvovik.base_history.models.enums.Direction
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.NewYearPromoDto
import kz.dorvovik.base_history.models.response.PromoStatus
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.history.presentation.R
import kz.dorvovik.history.presentation.databinding.DialogDetailsBinding
import kz.dorvovik.history.presentation.viewmodel.HistoryViewModel
import kz.dorvovik.history.presentation.viewmodel.viewstate.HistoryViewState
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.extensions.isNotNullOrBlank
import kz.dorvovik.presentation.extensions.isNumericallyEqual
import kz.dorvovik.presentation.extensions.loadImage
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.presentation.extensions.showSnackbar
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.receipt.presentation.viewmodel.ReceiptViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DetailsBottomDialog : BaseBottomSheetDialogFragment() {

    /**
     * Read from the arguments once, on first access. It is null when the dialog was built without
     * newInstance; setupDialog then fills no item views and only sets the content view, the
     * loading state and the observer.
     */
    private val historyItem: HistoryItem? by lazy {
        arguments?.getParcelable(ARG_DETAILS_HISTORY)
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the receipt fields written here
     * outlive the dialog.
     */
    private val receiptViewModel: ReceiptViewModel by sharedViewModel()

    private val historyViewModel: HistoryViewModel by sharedViewModel()

    /**
     * Uses CreateMethod.INFLATE because no fragment view exists; setupDialog installs binding.root
     * as the dialog content itself.
     */
    private val binding: DialogDetailsBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Every view is filled before setContentView, and the viewState observer is registered last. A
     * state already held by the LiveData is therefore delivered onto fully populated views.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        with(binding) {
            historyItem?.let { item ->
                rootView.closeClickListener = {
                    dismiss()
                }
                // Removes every hyphen, not only a leading one, so "-1500" shows as "1500".
                amountText.text =
                    item.amount.formatted.replace("-", "")
                titleText.text = getString(
                    R.string.status_history_commission,
                    item.commission.formatted
                )
                // The MCC label and value stay in their layout default unless an mcc exists and
                // its text is non-empty.
                item.transactionDetails.mcc?.let { mccType ->
                    if (!mccType.text.isNullOrEmpty()) {
                        mcc.show()
                        mccValue.show()
                        mccValue.text = mccType.text
                    }
                }
                actionLabelText.text = item.transactionDetails.recipient.text
                // Ordinals 0-3 are shown as processing, 4 as success, the rest as errors.
                when (item.paymentStatus.ordinal) {
                    // Each branch sets the status icon as a side effect and yields the label that
                    // the trailing also writes into noteText.
                    0, 1, 2, 3 -> {
                        statusIcon.loadIconFromResource(R.drawable.ic_wait_processing, false)
                        getString(R.string.status_history_processing)
                    }
                    4 -> {
                        statusIcon.loadIconFromResource(R.drawable.ic_green_checked, false)
                        getString(R.string.status_history_success)
                    }
                    else
                    -> {
                        statusIcon.loadIconFromResource(R.drawable.ic_transaction_error, false)
                        getString(R.string.status_history_error)
                    }
                }.also { noteText.text = it }

                // Any type not listed, including future enum values, falls back to the generic
                // transactions label.
                when (item.paymentType) {
                    HistoryItem.PaymentType.TRANSFER -> getString(R.string.status_history_transfers)
                    HistoryItem.PaymentType.PAYMENT -> getString(R.string.status_history_payments)
                    HistoryItem.PaymentType.PURCHASE -> getString(R.string.status_history_purchases)
                    HistoryItem.PaymentType.TRANSFER_V2 -> getString(R.string.status_history_p2p)
                    else -> getString(R.string.status_history_transactions)
                }.also { hintText.text = it }
                // Fixed day.month.year pattern with 24-hour time and seconds; only month or digit
                // rendering follows the device locale.
                subtitleText.text =
                    SimpleDateFormat(
                        "dd.MM.yyyy HH:mm:ss",
                        Locale.getDefault()
                    ).format(item.currentDate)

                // The operation-id row appears only for a non-null id that is not numerically
                // zero.
                item.innerTransactionId?.let {
                    if (!it.isNumericallyEqual(BigDecimal.ZERO)) {
                        // Formatting with "%s" yields the same text as toString().
                        val formattedTransactionId =
                            item.innerTransactionId.let {
                                String.format(
                                    "%s",
                                    it.toString()
                                )
                            }
                        footerValueText.text = formattedTransactionId
                        operationId.show()
                        footerValueText.show()
                    }
                }
                // Only the first BILL action matters; any duplicates are ignored, and without one
                // the receipt button keeps its layout default.
                item.transactionDetails.actions.firstOrNull { it.actionType == ActionType.BILL }
                    ?.let {
                        receiptButton.show()
                        receiptButton.setSafeOnClickListener {
                            if (historyItem != null) {
                                // The name is the transfers label plus "-№", the transaction id
                                // and ".pdf". With transactionId 12345 it becomes
                                // "<label>-№12345.pdf" inside outputFile/cert/receipts.
                                receiptViewModel.receiptTitle =
                                    "${getString(R.string.status_history_transfers)}-№${item.transactionId}.pdf"
                                receiptViewModel.receiptUrl =
                                    "${receiptViewModel.outputFile}/cert/receipts"
                                val dir = File(
                                    receiptViewModel.receiptUrl
                                )
                                // mkdirs creates any missing parent folders as well.
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                val finalUrl = receiptViewModel.receiptUrl + "/" +
                                    receiptViewModel.receiptTitle
                                val file = File(finalUrl)
                                // currentFile is set before getReceipt so the view model holds the
                                // target file when the request starts.
                                receiptViewModel.currentFile = file
                                // A file left at the same path by an earlier request is removed
                                // before the new request.
                                if (file.exists()) {
                                    file.delete()
                                }
                                receiptViewModel.getReceipt(
                                    item.innerTransactionId,
                                    item.transactionId
                                )
                                progressLayout.show()
                            }
                        }
                    }
                // With a REPEAT action, the button only closes this dialog.
                item.transactionDetails.actions.firstOrNull { it.actionType == ActionType.REPEAT }?.let {
                    repeatButton.show()
                    repeatButton.setSafeOnClickListener {
                        dismiss()
                    }
                }
                if (item.transactionDetails.comment.isNotNullOrBlank()) {
                    // Any direction other than DEBIT counts as credit: a start-aligned green
                    // bubble. A debit gets an end-aligned grey one.
                    val isCredit = item.direction != Direction.DEBIT
                    val gravity = if (isCredit) Gravity.START else Gravity.END
                    val drawableId =
                        if (isCredit) R.drawable.bg_historyitem_green else R.drawable.bg_historyitem_grey
                    val drawable = ContextCompat.getDrawable(requireContext(), drawableId)
                    infoLayout.setGravity(gravity)
                    infoLayout.isVisible = item.transactionDetails.comment.isNotNullOrBlank()
                    commentText.background = drawable
                    commentText.isVisible = item.transactionDetails.comment.isNotNullOrBlank()
                    commentText.text = item.transactionDetails.comment
                    // The ConstraintSet copies detailsLayout's current constraints, so only
                    // infoLayout's start and end links change.
                    val constraintSet = ConstraintSet().apply {
                        clone(detailsLayout)
                        // The delayed transition is started before applyTo so the constraint
                        // change is animated.
                        TransitionManager.beginDelayedTransition(detailsLayout, null)
                        // For credit, infoLayout spans from the parent start to startGuideline.
                        // Otherwise it spans from endGuideline to the parent end.
                        if (isCredit) {
                            connect(
                                infoLayout.id,
                                ConstraintSet.START,
                                detailsLayout.id,
                                ConstraintSet.START
                            )
                            connect(
                                infoLayout.id,
                                ConstraintSet.END,
                                startGuideline.id,
                                ConstraintSet.START
                            )
                        } else {
                            connect(
                                infoLayout.id,
                                ConstraintSet.START,
                                endGuideline.id,
                                ConstraintSet.START
                            )
                            connect(
                                infoLayout.id,
                                ConstraintSet.END,
                                detailsLayout.id,
                                ConstraintSet.END
                            )
                        }
                    }
                    constraintSet.applyTo(detailsLayout)
                }
                val newYearPromo = item.newYearPromo
                // The whole promo block is shown only when the item carries a newYearPromo.
                val showCounter = (newYearPromo != null)
                newYearPromoContent.isVisible = showCounter
                counterText.text = newYearPromo?.title?.messageOrKey

                // From here on this local amountText shadows the binding's amountText view inside
                // the with block.
                val amountText = item.transactionId.toString()
                val spannedPromoText = SpannableString(amountText)
                if (showCounter) {
                    // Colours the last matchedDigitsLength characters of the id. With id 123456
                    // and a length of 2, the span covers indexes 4 to 6 ("56"). A null length
                    // gives an empty span at the end. A length above the id length gives a
                    // negative start, which setSpan rejects with an exception.
                    spannedPromoText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                root.context,
                                R.color.active_color
                            )
                        ),
                        amountText.length.minus(newYearPromo?.matchedDigitsLength ?: 0),
                        spannedPromoText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                amountTextView.text = spannedPromoText
                // An AVAILABLE promo waits for the user to ask for a result. Any other status is
                // rendered at once from the item's own data.
                if (newYearPromo?.status == PromoStatus.AVAILABLE) {
                    checkButton.setSafeOnClickListener {
                        historyViewModel.loadNewYearPromoResult(historyItem?.transactionId.toString())
                    }
                } else {
                    newYearPromo?.let { setNewYearPromoResult(it) }
                }
            }

            dialog.setContentView(binding.root)
            // Starts in the idle state: button enabled, progress hidden, check label set.
            setLoading(false)
            // Observed with this fragment as lifecycle owner. States other than the three handled
            // ones, including null, leave the views unchanged.
            historyViewModel.viewState.observe(this@DetailsBottomDialog) { viewState ->
                when (viewState) {
                    is HistoryViewState.NewYearPromoLoad -> {
                        setLoading(true)
                    }
                    is HistoryViewState.NewYearPromoResult -> {
                        setLoading(false)
                        setNewYearPromoResult(viewState.newYearPromoDto)
                    }
                    is BaseViewState.Error -> {
                        setLoading(false)
                        showSnackbar(viewState.message, binding.rootView)
                    }
                }
            }
        }
    }

    /**
     * Called on each promo load transition; the button is disabled while loading so a second
     * request cannot start.
     */
    fun setLoading(loading: Boolean) {
        with(binding) {
            checkButton.isEnabled = !loading
            progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // The label is blanked so the progress bar shows in its place, and it is restored to
            // R.string.ny2023_draw_check when loading ends.
            checkButton.text = if (loading) "" else getString(R.string.ny2023_draw_check)
        }
    }

    /**
     * Renders a promo result. The check button hides for every status except AVAILABLE, and only
     * those other statuses reveal contentLayout.
     */
    fun setNewYearPromoResult(result: NewYearPromoDto) {
        with(binding) {
            checkButton.visibility = if (result.status != PromoStatus.AVAILABLE) View.GONE else View.VISIBLE
            if (result.status != PromoStatus.AVAILABLE) {
                contentLayout.visibility = View.VISIBLE
                // Animates contentLayout downward by its own height and to full opacity; the null
                // listener drops any listener left from an earlier animation.
                contentLayout.animate().translationY(contentLayout.height.toFloat()).alpha(1f)
                    .setListener(null)
                val image = result.image
                // Without a promo image the cross drawable is shown instead.
                if (image != null) {
                    promoIconImageView.loadImage(image)
                } else {
                    promoIconImageView.setImageDrawable(
                        ContextCompat.getDrawable(root.context, R.drawable.ic_cross)
                    )
                }
                dateText.text = result.header?.messageOrKey
                statusText.text = result.description?.messageOrKey
                // Navigates through ActionParser only when the result has an action; the dialog is
                // dismissed in both cases.
                externalLinkImageView.setSafeOnClickListener {
                    result.action?.let { action ->
                        findNavController().navigate(
                            ActionParser.parseNavigationUri(
                                action
                            )
                        )
                    }
                    dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData redelivers its latest value to new observers. Clearing it keeps the next
        // dialog's observer from replaying this dialog's promo result or error.
        historyViewModel.viewState.value = null
    }

    companion object {
        private const val ARG_DETAILS_HISTORY = "ARG_DETAILS_HISTORY"
        /**
         * The item goes into the arguments under ARG_DETAILS_HISTORY, the same key the lazy
         * historyItem reads with getParcelable.
         */
        fun newInstance(historyItem: HistoryItem): DetailsBottomDialog {
            val dialog = DetailsBottomDialog()
            dialog.arguments =
                bundleOf(ARG_DETAILS_HISTORY to historyItem)
            return dialog
        }
    }
}
