/*
 * Drives an email settings screen through one state flow. Each public method first sets Loading,
 * then hands a FlowTask bound to viewModelScope to the inherited taskHandler. The task's callbacks
 * switch to the UI thread with runOnUi before writing the outcome back to state. All three
 * operations share this flow, so whichever callback fires last decides what the screen shows.
 */
package kz.dorvovik.address.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kz.dorvovik.address.data.api.network.dto.CurrentEmailDto
import kz.dorvovik.address.domain.interactors.AddressInteractor
import kz.dorvovik.address.domain.interactors.EmailInteractor
import kz.dorvovik.address.presentation.state.EmailState
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.task.FlowTask

class EmailViewModel(
    private val emailInteractor: EmailInteractor,
    private val addressInteractor: AddressInteractor
) : BaseViewModel() {

    /**
     * Typed as the base state so it can hold both the shared Loading, Success and Error values and
     * the screen-specific EmailState results assigned below.
     */
    val state = MutableStateFlow<BaseComposeState?>(BaseComposeState.Empty)

    fun loadAdditionalData() {
        state.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                flowProvider = { addressInteractor.getAdditionalData() },
                onResult = {
                    runOnUi {
                        state.value = EmailState.AdditionalDataSuccess(it)
                    }
                },
                onError = {
                    runOnUi {
                        // The message comes from the failure and may be null, so Error can carry
                        // no text.
                        state.value = BaseComposeState.Error(it.message)
                    }
                },
                scope = viewModelScope,
                id = "getAdditionalData"
            )
        )
    }

    /**
     * Puts the fetched email into EmailFilledState so the screen can show the current value.
     */
    fun loadCurrentEmail() {
        state.value = BaseComposeState.Loading
        taskHandler.execute(
            FlowTask(
                flowProvider = { emailInteractor.getCurrentEmail() },
                scope = viewModelScope,
                id = "getCurrentEmail",
                onResult = {
                    runOnUi {
                        state.value = EmailState.EmailFilledState(
                            currentEmail = it
                        )
                    }
                },
                onError = {
                    runOnUi {
                        state.value = BaseComposeState.Error(it.message)
                    }
                }
            )
        )
    }

    /**
     * Wraps both arguments into one CurrentEmailDto and sends it through the interactor's
     * repository.
     */
    fun submitNewEmail(email: String, agreementStatus: Boolean) {
        state.value = BaseComposeState.Loading

        taskHandler.execute(
            FlowTask(
                flowProvider = {
                    emailInteractor.repository.setNewEmail(
                        email = CurrentEmailDto(
                            email = email,
                            emailAgreement = agreementStatus
                        )
                    )
                },
                scope = viewModelScope,
                id = "setNewEmail",
                onResult = {
                    runOnUi {
                        // Success has no payload, so whatever setNewEmail emits is dropped.
                        state.value = BaseComposeState.Success
                    }
                },
                onError = {
                    runOnUi {
                        // Unlike the two loads, a failed submit drops the error message and
                        // reports the fixed SetEmailError state instead.
                        state.value = EmailState.SetEmailError()
                    }
                }
            )
        )
    }

}
