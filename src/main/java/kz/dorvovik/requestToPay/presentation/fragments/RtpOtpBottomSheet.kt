/*
 * Builds its layout in code: a title, the numeric code field, a hidden error text and a resend
 * link stacked vertically. Its behaviour is driven by viewState: success reloads payee history and
 * closes the sheet, a wrong code shows the error and empties the field, and a resend hides the
 * error again.
 */
package kz.dorvovik.requestToPay.presentation.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.dorvovik.R
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionConfirmRequest
import kz.dorvovik.requestToPay.data.api.network.dto.request.history.TransactionRequest
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayerHistory
import kz.dorvovik.requestToPay.presentation.state.RtpTransactionState
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The SMS code for a request to pay that the user agreed to (action_to_getOtpBottomSheet, with
 * the request as "payer"): the typed code confirms it, the link sends the code again. It works
 * through the main screen's view model, which shows its lists again once the code is accepted.
 */
class RtpOtpBottomSheet : BottomSheetDialogFragment() {

    /**
     * The owner is the "main" back stack entry of RtpMainFragment's screens controller; single()
     * throws unless exactly one RtpMainFragment is in parentFragmentManager, and that fragment's
     * composition must already have set screens.
     */
    private val viewModel: RtpViewModel by viewModel(ownerProducer = {
        parentFragmentManager.fragments.filterIsInstance<RtpMainFragment>().single().screens.getBackStackEntry("main")
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val payer = requireArguments().getParcelable<PayerHistory>("payer")!!
        val context = requireContext()
        // 16 dp converted to pixels, e.g. 32 px at density 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val error = TextView(context).apply { setText(R.string.rtp_otp_wrong); visibility = View.GONE }
        val code = EditText(context).apply {
            id = R.id.rtp_otp_code
            setHint(R.string.rtp_otp_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
            doAfterTextChanged {
                // Confirmation fires only when exactly CODE_LENGTH (4) digits are present;
                // clearing the field after a wrong code fires this again with length 0, which
                // sends nothing.
                if (it?.length == CODE_LENGTH) viewModel.confirmTransaction(TransactionConfirmRequest(payer.transactionId, it.toString()))
            }
        }
        val resend = TextView(context).apply {
            setText(R.string.rtp_otp_resend)
            setPadding(0, padding, 0, 0)
            setOnClickListener { viewModel.resendOtp(TransactionRequest(payer.transactionId)) }
        }
        // an earlier sheet's result is not this one's
        viewModel.viewState.value = null
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                RtpTransactionState.ConfirmPaymentSuccess -> {
                    viewModel.loadPayeeHistory()
                    dismiss()
                }
                RtpTransactionState.IncorrectOTP -> {
                    error.visibility = View.VISIBLE
                    code.text.clear()
                }
                // A resend hides any earlier wrong-code error but leaves the field's text as it
                // is.
                RtpTransactionState.ResendOTP -> error.visibility = View.GONE
                else -> Unit
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.rtp_otp_title) })
            addView(code)
            addView(error)
            addView(resend)
        }
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
