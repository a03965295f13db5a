/*
 * Card cash-out entry screen. It fills BaseCashOutFragment with the card cash-out transfer type
 * and a view model, and it builds the directions to the OTP screen. sharedViewModel scopes the
 * view model to the host activity, so fragments there resolving the same type share one instance.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import androidx.navigation.NavDirections
import java.math.BigDecimal
import kz.dorvovik.transfers.presentation.TransferTypes
import kz.dorvovik.transfers.presentation.viewmodel.CashOutOnCardViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CashOutMainFragment : BaseCashOutFragment<CashOutOnCardViewModel>() {

    override val transferType: TransferTypes = TransferTypes.CARD_CASH_OUT
    override val viewModel: CashOutOnCardViewModel by sharedViewModel()

    override fun createCashOutDirections(
        transactionId: Long,
        cardNumber: String,
        amount: BigDecimal
    ): NavDirections {
        // BigDecimal.toString keeps the scale, so 100.50 is passed as "100.50". recipientName is
        // not supplied and ends up null.
        return CashOutMainFragmentDirections.actionTransferOnCardFragmentToCashOutOtpFragment(
            transactionId = transactionId,
            cardNumber = cardNumber,
            amount = amount.toString(),
            transferType = transferType.title
        )
    }
}
