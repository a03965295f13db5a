/*
 * Runs a PIN screen as a state machine: creating and confirming a new PIN, checking an entered PIN
 * against the saved one, and changing it, all through a single LiveData of view states. onPinEnter
 * reads the current state to decide what an entry means. On success, getUserNavigationInfo posts
 * Loading and then a SuccessPinCode carrying the user's role and flags, combined from three
 * sources. retryPinCode turns each error state back into its input state, and logout signs off,
 * clears local data, opens the splash screen and resets the attempt counter.
 */
package kz.dorvovik.pin.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kz.dorvovik.address.domain.interactors.AddressInteractor
import kz.dorvovik.auth.domain.v2.interactor.AuthLogOffInteractor
import kz.dorvovik.code_word.domain.entity.RoleEntity
import kz.dorvovik.code_word.domain.interactors.GetUserRoleInteractor
import kz.dorvovik.code_word.domain.interactors.GetVerifyInteractor
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.domain.interactors.UserInfoEntity
import kz.dorvovik.pin.presentation.viewmodel.state.PinVS
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask
import timber.log.Timber

class PinViewModel(
    private val verifyInteractor: GetVerifyInteractor,
    private val userRoleInteractor: GetUserRoleInteractor,
    private val authLogOffInteractor: AuthLogOffInteractor,
    private val pinRepository: PinRepository,
    val userRepository: UserRepository,
    val runtimeBehavior: RuntimeBehaviorInterface,
    val localeManager: LocaleManager,
    private val dashboardDatabase: DashboardDatabaseImpl,
    private val addressInteractor: AddressInteractor,
) : BaseViewModel() {

    companion object

    /**
     * Holds the first entry of a new PIN until the repeat entry is compared against it.
     */
    private var pinCode: String? = null
    /**
     * Changed only through updateAttemptCount; logout resets it to 0 on both its success and
     * failure paths.
     */
    private var attemptCount: Int = 0

    private val stateLiveData = MutableLiveData<BaseViewState>()
    private val codeWordFlagLiveData = MutableLiveData<Boolean>()
    private val amlDataFlagLiveData = MutableLiveData<Boolean>()

    fun observePinState(): LiveData<BaseViewState> = stateLiveData
    fun isCodeWordFlag(): MutableLiveData<Boolean> = codeWordFlagLiveData
    fun isAmlFlag(): MutableLiveData<Boolean> = amlDataFlagLiveData

    init {
        // Both flags are written once, when the view model is created; observers see no value
        // until this coroutine has run.
        viewModelScope.launch{
            codeWordFlagLiveData.value = runtimeBehavior.handleFeature(FeatureFlag.CODE_WORD)
            amlDataFlagLiveData.value = runtimeBehavior.handleFeature(FeatureFlag.REQUEST_AML_DATA)
        }
    }

    fun getUserNavigationInfo() {
        // While Loading is the current state, onPinEnter falls into its else branch, so entries
        // are ignored until a result replaces it.
        stateLiveData.value = BaseViewState.Loading
        taskHandler.execute(
            task = FlowTask(
                id = "get_user_navigation_info",
                flowProvider = {
                    combine(
                        userRoleInteractor.execute(Unit),
                        verifyInteractor.execute(Unit),
                        addressInteractor.getAdditionalData(),
                    ) { role, codeWordVerify, additionalData ->
                        UserInfoEntity(
                            role = role,
                            firstFlag = codeWordVerify.hasActiveCodeword,
                            secondFlag = additionalData.hasAddress,
                            thirdFlag = additionalData.hasEmployment,
                            fourthFlag = additionalData.hasEmail,
                        )
                    }
                },
                onResult = {
                    runOnUi { postState(PinVS.SuccessPinCode(it)) }
                },
                onError = {
                    // On failure the user still proceeds, but without a role
                    runOnUi {
                        // The fallback has the same shape as a success, so the screen moves on
                        // through one path with role NO and all flags null.
                        postState(
                            PinVS.SuccessPinCode(
                                UserInfoEntity(
                                    role = RoleEntity.NO,
                                    firstFlag = null,
                                    secondFlag = null,
                                    thirdFlag = null,
                                    fourthFlag = null,
                                )
                            )
                        )
                    }
                },
                scope = viewModelScope,
            )
        )
    }

    /**
     * The next step depends on the current state. A null state, or any state other than the four
     * checked here, leaves everything unchanged.
     */
    fun onPinEnter(pin: CharSequence) {
        val pinString = pin.toString()
        when (stateLiveData.value) {
            // First entry of a new PIN: remember it and ask for confirmation
            is PinVS.NewPinCode -> {
                pinCode = pinString
                postState(PinVS.RepeatNewPinCode(true))
            }
            // Only a match with pinCode is saved. A mismatch keeps pinCode and shows the repeat
            // error, so the next entry is compared against the same value.
            is PinVS.RepeatNewPinCode -> if (pinString == pinCode) {
                // The confirmed PIN is saved through setCardUid, and the AuthPinCode and
                // ChangeAuthPinCode branches compare later entries against getCardUid.
                pinRepository.setCardUid(pinString)
                getUserNavigationInfo()
            } else {
                postState(PinVS.ErrorRepeatNewPinCode)
            }
            is PinVS.AuthPinCode -> if (pinString == pinRepository.getCardUid()) {
                getUserNavigationInfo()
            } else {
                postState(PinVS.ErrorAuthPinCode)
            }
            is PinVS.ChangeAuthPinCode -> if (pinString == pinRepository.getCardUid()) {
                // A correct current PIN leads into NewPinCode, so the replacement goes through the
                // same first-entry and repeat steps as a new PIN.
                postState(PinVS.NewPinCode)
            } else {
                postState(PinVS.ErrorChangeAuthPinCode)
            }
            else -> {}
        }
    }

    fun retryPinCode() {
        // States other than the three error states leave everything unchanged. Each retry state is
        // built with false, while the first repeat prompt after NewPinCode is built with true.
        when (stateLiveData.value) {
            PinVS.ErrorRepeatNewPinCode -> postState(PinVS.RepeatNewPinCode(false))
            PinVS.ErrorAuthPinCode -> postState(PinVS.AuthPinCode(false))
            PinVS.ErrorChangeAuthPinCode -> postState(PinVS.ChangeAuthPinCode(false))
        }
    }

    fun logout() {
        viewModelScope.launch{
            try {
                runOnIo {
                    // Local data is cleared on each emission of the logoff flow; if the flow
                    // throws, the catch branch clears it instead.
                    authLogOffInteractor.execute(Unit).collect {
                        userRepository.clearUserData()
                        dashboardDatabase.clearAllTables()
                    }
                }
                runOnUi { userRepository.openSplash() }
            } catch (err: Exception) {
                // The error is only logged; the user is still taken to the splash screen below.
                Timber.d(err.stackTraceToString())

                // Local data is cleared even if the server logoff failed
                runOnIo {
                    userRepository.clearUserData()
                    dashboardDatabase.clearAllTables()
                }
                runOnUi { userRepository.openSplash() }
            } finally {
                // Runs on both paths, so the attempt counter is always back to 0 after logout.
                updateAttemptCount(false)
            }
        }
    }

    internal fun postState(vs: PinVS) {
        // Sets the value directly, which LiveData allows only on the main thread; the task
        // callbacks therefore wrap their calls in runOnUi.
        stateLiveData.value = vs
    }

    internal fun getPinCode(): String? = pinCode

    internal fun setPinCode(pinCodeArg: String?) {
        pinCode = pinCodeArg
    }

    internal fun getAttemptCount(): Int = attemptCount

    internal fun updateAttemptCount(increment: Boolean) {
        // For example, increment true turns 2 into 3, while false turns any count into 0.
        attemptCount = if (increment) attemptCount + 1 else 0
    }

}
