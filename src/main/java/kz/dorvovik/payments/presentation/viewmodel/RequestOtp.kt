/*
 * Requests OTP creation for a payment and turns each interactor response into a view state,
 * showing loading first, then opening the OTP screen, logging, or confirming directly depending on
 * the confirmation mode. The flow is collected inside runOnIo, while each state write happens
 * inside runOnUi, and any exception becomes an error state.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.common.impl.sharing.CreatePaymentConfirmationMode
import kz.dorvovik.payments.domain.interactors.CreatePaymentOtpInteractor
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

@Suppress("TooGenericExceptionCaught", "ImplicitUnitReturnType")
internal suspend fun PaymentsViewModel.requestOtp(paymentId: Long) {
    // Loading stays shown until a response replaces it; the CALL_SEND_OTP branch and unlisted
    // modes leave it in place.
    state.value = BaseViewState.Loading
    try {
        runOnIo {
            createPaymentOtpInteractor.execute(CreatePaymentOtpInteractor.Params(paymentId))
                .collect { executeResponse ->
                    runOnUi {
                        when (executeResponse.confirmationMode) {
                            CreatePaymentConfirmationMode.OTP -> {
                                // In OTP mode with null otpParams nothing is published, so the
                                // state remains Loading.
                                executeResponse.otpParams?.let {
                                    val args =
                                        mapOf("arg_max_fail" to it.maxFail.toString(),
                                            "arg_otp_life_time" to Duration.parse(it.lifeTime).toLong(DurationUnit.SECONDS).toString())
                                    state.value =
                                        PaymentsVS.OpenOtpScreen(
                                            uri = ActionParser.parseNavigationUri(
                                                action = Action(
                                                    page = "PAYMENTS_OTP",
                                                    params = args,
                                                ),
                                            ),
                                        )
                                }
                            }

                            CreatePaymentConfirmationMode.CALL_SEND_OTP -> {
                                Timber.d("CALL_SEND_OTP CALLED")
                            }

                            CreatePaymentConfirmationMode.NONE -> {
                                // No confirmation needed: proceed without an OTP
                                confirmOtpRequest(paymentId, null)
                            }

                            else -> {}
                        }
                    }
                }
        }
    } catch (e: Exception) {
        // Any Exception thrown while requesting or handling responses is logged, then published as
        // an error state with its possibly null message.
        Timber.e(e)
        runOnUi {
            state.value = BaseViewState.Error(errorMessage = e.message)
        }
    }
}
