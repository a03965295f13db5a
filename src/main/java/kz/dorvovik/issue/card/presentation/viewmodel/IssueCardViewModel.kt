/*
 * Runs the card-issue request and reports its progress to observers through one LiveData of view
 * states. The state goes to Loading, then to success after the user repository flag is set, or to
 * an error; a server message for an unidentified user gets its own state instead of a generic
 * error.
 */
package kz.dorvovik.issue.card.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dorvovik.issue.card.domain.RequestIssueCardInteractor
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardVS
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState

class IssueCardViewModel(
    private val interactor: RequestIssueCardInteractor,
    val userRepository: UserRepository
) : BaseViewModel() {

    val issueCardState = MutableLiveData<BaseViewState>()

    fun requestIssueCard() {
        viewModelScope.launch {
            issueCardState.value = BaseViewState.Loading
            try {
                runOnIo {
                    // Each value the flow emits sets the flag and posts a new success state; if
                    // the flow completes without emitting, the state stays Loading.
                    interactor.execute(Unit).collect {
                        runOnIo { userRepository.shouldShowFirstCard = true }
                        runOnUi {
                            issueCardState.value = IssueCardVS.RequestIssueCardSuccess()
                        }
                    }
                }
            } catch (e: Exception) {
                runOnUi {
                    // The server rejects the request for users who have not passed identification
                    if ((e is HttpException) && (e.getServerMessage() == "user.not_identified")) {
                        issueCardState.value = IssueCardVS.IdentifiedUser(false)
                    } else {
                        // The message may be null when the exception carries none.
                        issueCardState.value = BaseViewState.Error(e.message)
                    }
                }
            }
        }
    }
}
