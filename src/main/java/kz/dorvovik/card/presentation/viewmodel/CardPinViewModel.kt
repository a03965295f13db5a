/*
 * Drives a card PIN change screen, publishing every screen state through the single viewState
 * LiveData. The user types a new PIN and then repeats it; a matching repeat sends an init request
 * for the card, and the later OTP entry sends a confirm request carrying the OTP and PIN. Each
 * request is wrapped in a FlowTask bound to viewModelScope and run by the inherited taskHandler.
 * Its success and error callbacks post states from inside runOnUi. Call submitPin first, because
 * every request sends requestToken as the cardUid.
 */
package kz.dorvovik.card.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kz.dorvovik.card.presentation.viewmodel.state.PinVS
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.pin.domain.interactors.PinChangeConfirmInteractor
import kz.dorvovik.pin.domain.interactors.PinChangeInitInteractor
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class CardPinViewModel(
    private val pinChangeInitInteractor: PinChangeInitInteractor,
    private val pinChangeConfirmInteractor: PinChangeConfirmInteractor
) : BaseViewModel() {
    /**
     * First PIN typed while in NewPinCode, kept so the repeated entry can be compared against it;
     * null until then.
     */
    private var newPin: String? = null

    val viewState = MutableLiveData<BaseViewState>()
    /**
     * Sent as cardUid by all three requests; it stays empty until submitPin sets it.
     */
    var requestToken: String = ""
    var pinEntryActive = false

    /**
     * Text searched for in an HttpException's JSON body to tell the limit error apart from other
     * HTTP failures.
     */
    private val someErrorText by lazy {
        "account.error.pin_change_limit_exceeded"
    }

    /**
     * Sends the init request again for the same card; success posts nothing, so the current state
     * stays, and a failure is posted as Error.
     */
    fun onClickResendCode() {
        val task = FlowTask(
            "onClickResendCode",
            {
                pinChangeInitInteractor.execute(
                    PinChangeInitInteractor.Params(cardUid = requestToken)
                )
            },
            { },
            { error ->
                runOnUi {
                    viewState.postValue(
                        BaseViewState.Error(error.message)
                    )
                }
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }

    fun onOtpEntered(otp: String, pin: String) {
        // Loading is posted before the task is queued, so the screen shows progress while the
        // confirm call runs.
        viewState.postValue(BaseViewState.Loading)
        val task = FlowTask(
            "onOtpEnteredPin",
            {
                pinChangeConfirmInteractor.execute(
                    PinChangeConfirmInteractor.Params(
                        cardUid = requestToken,
                        otp = otp,
                        pin = pin
                    )
                )
            },
            {
                runOnUi {
                    viewState.postValue(PinVS.PinChangeConfirmSuccess)
                }
            },
            { error ->
                runOnUi {
                    try {
                        // Only an HttpException whose JSON body contains the limit key maps to
                        // LimitExceed. Any other error type is reported with its own message.
                        val limitExceed: Boolean =
                            (error as? HttpException)?.getJsonBody()?.toString()?.contains(
                                other = someErrorText,
                                ignoreCase = false
                            ) == true

                        if (limitExceed) viewState.postValue(PinVS.LimitExceed) else if (error !is HttpException) {
                            viewState.postValue(BaseViewState.Error(error.message))
                        } else {
                            viewState.postValue(PinVS.PinChangeConfirmError)
                        }


                    } catch (e: Exception) {
                        // Reached if reading or converting the error body throws; that exception's
                        // message is reported instead of the original error.
                        viewState.postValue(
                            BaseViewState.Error(e.message)
                        )
                    }
                }

            },
            viewModelScope
        )
        taskHandler.execute(task)
    }

    fun submitPin(cardUid: String) {
        requestToken = cardUid
    }

    fun postViewState(vs: PinVS) {
        viewState.postValue(vs)
    }

    /**
     * Which branch runs depends on viewState.value, which postValue updates only later on the main
     * thread, so a state posted just before may not be visible here yet; in any other state the
     * entry is ignored.
     */
    fun onPinEntered(pinString: String) {
        when (viewState.value) {
            is PinVS.NewPinCode -> {
                newPin = pinString
                postViewState(
                    PinVS.RepeatNewPinCode(true)
                )
            }


            is PinVS.RepeatNewPinCode -> {
                // Example: entering 1234 and then 1234 starts the init call, while 1234 then 1243
                // posts ErrorRepeatNewPinCode and keeps newPin, so the next repeat is still
                // checked against 1234.
                if (pinString == newPin) {
                    viewState.postValue(BaseViewState.Loading)
                    val task = FlowTask(
                        "onPinEntered",
                        {
                            pinChangeInitInteractor.execute(
                                PinChangeInitInteractor.Params(cardUid = requestToken,)
                            )
                        },
                        {
                            runOnUi {
                                // The token field carries the new PIN, not a server token.
                                viewState.postValue(
                                    PinVS.PinChangeInitSuccess(
                                        token = newPin,
                                    )
                                )
                            }

                        },
                        { error ->
                            runOnUi {
                                viewState.postValue(
                                    BaseViewState.Error(error.message)
                                )
                            }
                        },
                        viewModelScope
                    )
                    taskHandler.execute(task)
                    // Posted right after the task is queued, without waiting for the response, so
                    // it can arrive before the init result or an error.
                    postViewState(
                        PinVS.SuccessPinCode
                    )
                } else {
                    postViewState(
                        PinVS.ErrorRepeatNewPinCode
                    )
                }
            }

            else -> {}
        }
    }
}
