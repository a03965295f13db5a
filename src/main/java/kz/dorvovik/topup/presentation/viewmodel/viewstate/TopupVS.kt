/*
 * States the top-up screen reacts to: loaded data, detach-balance navigation, card selection, 3-D
 * Secure launches, CVV checks, payment failure, third-party banks and limits.
 */
package kz.dorvovik.topup.presentation.viewmodel.viewstate

import android.net.Uri
import java.math.BigDecimal
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.topup.domain.entity.GetLimitsEntity
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity
import kz.dorvovik.topup.presentation.viewmodel.TopupMainPresentation

sealed class TopupVS : BaseViewState() {
    class TopupSuccess(val response: TopupMainPresentation) : TopupVS()
    /**
     * uri is the navigation target built by onDetachBalanceOtp.
     */
    class RequestDetachBalanceSuccess(val uri: Uri) : TopupVS()
    object CardChosen : TopupVS()
    /**
     * Open3DSecure and Open3DSecureManual carry identical fields; paRequest, md and returnUrl may
     * be null while launchUrl and termUrl may not.
     */
    class Open3DSecure(
        val launchUrl: String,
        val paRequest: String?,
        val amount: BigDecimal,
        val md: String?,
        val returnUrl: String?,
        val termUrl: String
    ) :
        TopupVS()

    class Open3DSecureManual(
        val launchUrl: String,
        val paRequest: String?,
        val amount: BigDecimal,
        val md: String?,
        val returnUrl: String?,
        val termUrl: String
    ) :
        TopupVS()

    class OpenMethod(val methods: List<*>?) : TopupVS()
    class GetCardsSuccess() : TopupVS()
    /**
     * ToSaveCard extends BaseViewState directly, so a when over TopupVS does not cover it.
     */
    object ToSaveCard : BaseViewState()
    class PaymentCVVRequired : TopupVS()
    object PaymentFailure : TopupVS()
    class PaymentCVVCheckSuccess : TopupVS()
    class PaymentCVVCheckFail : TopupVS()

    object LoadThirdPartyBanks: TopupVS()
    class RequestGetThirtyPartBanksSuccess(val banks: List<ThirdPartyBankItemEntity>): TopupVS()
    class LimitsLoaded(val limits: GetLimitsEntity) : TopupVS()
}
