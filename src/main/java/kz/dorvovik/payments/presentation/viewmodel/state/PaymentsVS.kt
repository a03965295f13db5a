/*
 * Payment screen states that PaymentsViewModel writes to state, alongside the generic Loading and
 * Error from BaseViewState.
 */
package kz.dorvovik.payments.presentation.viewmodel.state

import android.net.Uri
import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.domain.entity.ValidationPaymentErrorEntity
import kz.dorvovik.presentation.platform.BaseViewState

sealed class PaymentsVS : BaseViewState() {

    class ValidationSuccess(val cardUid: String) : PaymentsVS()
    class ValidationError(val errors: List<ValidationPaymentErrorEntity>) : PaymentsVS()
    class GetMerchantSuccess(
        val merchantId: String?,
        fields: ArrayList<UserFieldEntity>,
    ) : PaymentsVS() {
        /**
         * The ArrayList argument is exposed as a read-only List without copying, so later changes
         * to the passed list show through.
         */
        val fields: List<UserFieldEntity> = fields
    }

    /**
     * Carries no data; the commission reaches the screen through the onUpdated callback of
     * calculateCommission.
     */
    object CalculateCommissionSuccess : PaymentsVS()

    class OpenOtpScreen(val uri: Uri) : PaymentsVS()

    class PaymentConfirmResponse(
        val message: String?,
        val isSuccessful: Boolean,
    ) : PaymentsVS()
}
