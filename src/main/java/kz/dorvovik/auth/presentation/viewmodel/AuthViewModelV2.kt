/*
 * Runs a multi-step phone sign-in and reports each step to the screen through the viewState
 * LiveData. authRequest sends the phone number with device data and stores the returned session
 * id, next factor and factor uid. It then sets the state that tells the screen which factor to ask
 * for. authConfirmOTP, authConfirmPassword and resendOtpCode act on that stored uid, and
 * confirmMFA exchanges the session id for tokens that it saves in the user repository. Each call
 * sets Loading, runs the interactor call as a FlowTask in viewModelScope, and writes the outcome
 * state on the UI thread.
 */
package kz.dorvovik.auth.presentation.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kz.dorvovik.auth.domain.v2.entity.AuthType
import kz.dorvovik.auth.domain.v2.entity.NextFactorEntity
import kz.dorvovik.auth.domain.v2.interactor.AuthV2Interactor
import kz.dorvovik.auth.presentation.viewmodel.state.AuthV2State
import kz.dorvovik.common.entities.DeviceEntity
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.extensions.stripNonDigits
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

class AuthViewModelV2(
    private val interactor: AuthV2Interactor,
    private val userRepository: UserRepository,
    private val localeRepository: LocaleRepository,
    private val localeManager: LocaleManager
) : BaseViewModel() {

    val viewState = MutableLiveData<BaseViewState>()
    /**
     * Same object as viewState, so a write through either name reaches the same observers.
     */
    val viewStateLiveData = viewState
    val phoneNumber = MutableLiveData<String>()
    val phoneNumberLiveData = phoneNumber

    /**
     * Read from localeRepository on first access and kept afterwards, so later language changes
     * are not seen by this instance.
     */
    val language by lazy { localeRepository.getLanguage() }

    /**
     * Null until authRequest succeeds, or when the response carries no next factor.
     */
    val nextFactor = MutableLiveData<NextFactorEntity?>(null)
    private val authSessionId = MutableLiveData<String?>(null)
    private val activationId = MutableLiveData<String?>(null)

    /**
     * Built once with empty additional data; authRequest copies it with deviceAdditionalData on
     * each request.
     */
    private val deviceEntity by lazy {
        DeviceEntity(
            emptyMap(),
            userRepository.getDeviceId(),
            Build.MODEL,
            Build.VERSION.SDK_INT.toString()
        )
    }

    /**
     * Evaluated when the ViewModel is constructed, so getYandexDeviceId runs then and not at
     * request time.
     */
    private val deviceAdditionalData: Map<String, String> = mapOf(
        "YandexDeviceID" to userRepository.getYandexDeviceId()
    )

    fun authConfirmOTP(code: String) {
        // Without a uid from a prior authRequest the call returns silently and the state is left
        // as it was.
        val activationId = activationId.value ?: return
        viewState.value = BaseViewState.Loading

        val task = FlowTask(
            "authConfirmOTP",
            { interactor.confirmOtp(activationId, code) },
            {
                // LiveData.value may only be set on the main thread, so results are posted back
                // through runOnUi.
                runOnUi {
                    viewState.value = AuthV2State.AuthRequestSuccess
                }
            },
            {
                runOnUi {
                    viewState.value = AuthV2State.AuthConfirmFail(it.message)
                }
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }

    fun authConfirmPassword(password: String) {
        val activationId = activationId.value ?: return
        viewState.value = BaseViewState.Loading

        val task = FlowTask(
            "authConfirmPassword",
            { interactor.confirmPassword(activationId, password) },
            {
                runOnUi {
                    viewState.value = AuthV2State.AuthRequestSuccess
                }
            },
            {
                runOnUi {
                    viewState.value = AuthV2State.AuthConfirmFail(it.message)
                }
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }

    fun authRequest(phoneNumber: String) {
        val trimmedPhoneNumber = phoneNumber.stripNonDigits()
        val deviceEntity = deviceEntity.copy(additionalData = deviceAdditionalData)
        // Stored before the request runs and kept even if it fails; confirmMFA needs it later.
        this.phoneNumber.value = trimmedPhoneNumber
        viewState.value = BaseViewState.Loading

        val task = FlowTask(
            "authRequestPhoneNumberV2",
            {
                interactor.authRequest(trimmedPhoneNumber, deviceEntity)
            },
            { authMfa ->
                runOnUi {
                    Timber.d("KUKA im here ${authMfa.nextFactor?.key}")

                    nextFactor.value = authMfa.nextFactor
                    authSessionId.value = authMfa.authSessionId
                    // A response without factor data leaves this null, which turns the confirm and
                    // resend calls into no-ops.
                    activationId.value = authMfa.nextFactor?.data?.uid

                    // A null key or any type other than these three ends in AuthConfirmFail with a
                    // fixed message.
                    viewState.value = when (authMfa.nextFactor?.key) {
                        AuthType.PASSWORD -> AuthV2State.AuthRequestPasswordRequired
                        AuthType.OTP -> AuthV2State.AuthRequestOTPRequired
                        AuthType.SELFIE -> AuthV2State.AuthRequestSelfieRequired
                        else -> AuthV2State.AuthConfirmFail("Unknown auth type")
                    }

                    Timber.d("KUKA im here state ${viewState.value}")
                }
            },
            {
                runOnUi {
                    // Request failures use the generic Error state, while confirm failures use
                    // AuthConfirmFail.
                    viewState.value = BaseViewState.Error(it.message)
                }
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }

    fun confirmMFA() {
        // Both values come from authRequest, so this step does nothing until that request has been
        // made.
        val authSessionId = authSessionId.value ?: return
        val phoneNumber = phoneNumber.value ?: return
        viewState.value = BaseViewState.Loading

        val task = FlowTask(
            "confirmMFA",
            {
                interactor.authConfirm(authSessionId)
            },
            {
                // A response without a token is reported as a confirm failure.
                val token = it.token ?: run {
                    runOnUi {
                        viewState.value = AuthV2State.AuthConfirmFail("No token in response")
                    }
                    // Leaves only the success lambda, so nothing is saved and the fail state is
                    // the only state set.
                    return@FlowTask
                }
                runOnUi {
                    localeManager.getCurrentLocaleAndRewordUI(viewModelScope, null)
                    // The phone number is used as the crash-report user id.
                    FirebaseCrashlytics.getInstance().setUserId(phoneNumber)
                    userRepository.setPhoneNumber(phoneNumber)
                    userRepository.setAccessToken(token.accessToken)
                    userRepository.setRefreshToken(token.refreshToken)
                    userRepository.setAuthorized(true)

                    // Set after all repository writes, so an observer reacting to success already
                    // finds the tokens and authorized flag stored.
                    viewState.value = AuthV2State.AuthConfirmSuccess
                }
            },
            {
                runOnUi {
                    viewState.value = AuthV2State.AuthConfirmFail(it.message)
                }
            },
            viewModelScope
        )

        taskHandler.execute(task)
    }

    fun resendOtpCode() {
        val activationId = activationId.value ?: return
        viewState.value = BaseViewState.Loading

        val task = FlowTask(
            "resendOtpCode",
            {
                interactor.resendOtp(activationId)
            },
            {
                runOnUi {
                    // A successful resend sets the OTP-required state again, which returns the
                    // screen to code entry.
                    viewState.value = AuthV2State.AuthRequestOTPRequired
                }
            },
            {
                runOnUi {
                    // Resend failures use the generic Error state, not AuthConfirmFail.
                    viewState.value = BaseViewState.Error(it.message)
                }
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }
}
