/*
 * Runs the code-confirmation step of card issuing and can repeat the issue request. Both calls
 * share the one state LiveData, which shows Loading and then, from each value the flow emits, a
 * success state, or Error with the exception message. The work runs inside runOnIo, and each state
 * write goes back through runOnUi. When confirmation fails, four analytics events are logged
 * before the error state is set.
 */
package kz.dorvovik.issue.card.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.issue.card.data.api.network.dto.ConfirmIssueCardRequest
import kz.dorvovik.issue.card.domain.ConfirmIssueCardInteractor
import kz.dorvovik.issue.card.domain.RequestIssueCardInteractor
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardOtpVS
import kz.dorvovik.issue.card.presentation.viewmodel.state.IssueCardVS
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState

class IssueCardOtpViewModel(
    private val requestIssueCardInteractor: RequestIssueCardInteractor,
    private val confirmIssueCardInteractor: ConfirmIssueCardInteractor,
    val userRepository: UserRepository,
    private val analyticsLogger: AnalyticsLoggerApi,
) : BaseViewModel() {

    /**
     * Both confirmIssueCard and requestIssueCardForResend write here, so an observer sees only the
     * latest state of whichever call ran last.
     */
    val state = MutableLiveData<BaseViewState>()

    fun confirmIssueCard(cardId: BigDecimal?, attachMobile: Boolean?, otpCode: String) {
        // If either argument is null, nothing is launched: there is no Loading state and no
        // analytics, only a message-less Error.
        if (cardId != null && attachMobile != null) {
            viewModelScope.launch {
                // Loading is set before the try block, so observers see it even when the request
                // fails at once.
                state.value = BaseViewState.Loading
                try {
                    runOnIo {
                        val request = ConfirmIssueCardRequest(cardId, attachMobile, otpCode)
                        confirmIssueCardInteractor.repository.confirmIssueCard(request)
                            .collect { card ->
                                runOnUi {
                                    // Only an emitted value equal to true counts as success; false
                                    // or null gives ConfirmIssueCardSuccess(false), and a later
                                    // emission replaces an earlier one.
                                    state.value = IssueCardOtpVS.ConfirmIssueCardSuccess(card == true)
                                }
                            }
                    }
                } catch (exception: Exception) {
                    runOnUi {
                        analyticsLogger.logEvent(AnalyticsEvent("card_issue_otp_fail", null))
                        analyticsLogger.logEvent(AnalyticsEvent("card_issue_fail", null))
                        // The last two events are sent with AnalyticsType.YANDEX; the first two
                        // use the logger's default type.
                        analyticsLogger.logEvent(AnalyticsEvent("cvmcard_issue_otp_fail", null), AnalyticsType.YANDEX)
                        analyticsLogger.logEvent(AnalyticsEvent("cvmcard_issue_fail", null), AnalyticsType.YANDEX)
                        state.value = BaseViewState.Error(exception.message)
                    }
                }
            }
        } else {
            state.value = BaseViewState.Error(null)
        }
    }

    fun requestIssueCardForResend() {
        viewModelScope.launch {
            state.value = BaseViewState.Loading
            try {
                runOnIo {
                    // Each emission, whatever its value, posts a new RequestIssueCardSuccess;
                    // failures here log no analytics.
                    requestIssueCardInteractor.execute(Unit)
                        .collect {
                            runOnUi {
                                state.value = IssueCardVS.RequestIssueCardSuccess()
                            }
                        }
                }
            } catch (exception: Exception) {
                runOnUi {
                    state.value = BaseViewState.Error(exception.message)
                }
            }
        }
    }

    companion object
}
