/*
 * Drives adding and confirming a code word, and publishes Loading, success or error states through
 * one LiveData. addCodeWord sends the word and hint to its interactor. It turns the returned OTP
 * settings and id into a navigation Uri for a CODE_WORD_OTP action. confirmAddWordOtp then sends
 * that id with the entered OTP. Both methods set Loading first, run their work as a FlowTask on
 * viewModelScope, and write results back inside runOnUi.
 */
package kz.dorvovik.code_word.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kz.dorvovik.code_word.domain.entity.QuestionType
import kz.dorvovik.code_word.domain.interactors.AddCodeWordInteractor
import kz.dorvovik.code_word.domain.interactors.ConfirmCodeWordInteractor
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class CodeWordViewModel(
    private val addCodeWordInteractor: AddCodeWordInteractor,
    private val confirmCodeWordInteractor: ConfirmCodeWordInteractor
) : BaseViewModel() {

    val viewState = MutableLiveData<BaseViewState>()
    /**
     * Assigned only by addCodeWord, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lastArg: CodeWordArg
    lateinit var codeWord: String

    var questionType: QuestionType = QuestionType.DEFAULT

    fun addCodeWord(codeWord: String, hint: String) {
        // Saved before the request starts, so it holds the latest attempted pair even when the
        // request fails.
        lastArg = CodeWordArg(codeWord, hint)
        // Assigning value rather than posting means this method must be called on the main thread.
        viewState.value = BaseViewState.Loading
        val task = FlowTask(
            id = "add_code_word",
            flowProvider = {
                addCodeWordInteractor.execute(
                    AddCodeWordInteractor.Params(codeWord, hint)
                )
            },
            onResult = {
                runOnUi {
                    // Each OTP setting and the id go in as text under a fixed key; for example,
                    // maxFail 3 becomes "3" under arg_max_fail.
                    val uri = ActionParser.parseNavigationUri(
                        action = Action(
                            "CODE_WORD_OTP", params = hashMapOf(
                                Pair(
                                    "arg_max_fail",
                                    it.otpParams.maxFail.toString()
                                ),
                                Pair(
                                    "arg_otp_life_time",
                                    "${it.otpParams.lifeTime}"
                                ),
                                Pair(
                                    "arg_code_word_id",
                                    it.codewordId.toString()
                                )
                            )
                        )
                    )
                    viewState.value = CodeWordVS.AddCodeWordSuccess(uri)
                }
            },
            onError = {
                runOnUi {
                    // The error state carries the throwable's message, which can be null.
                    viewState.value = BaseViewState.Error(it.message)
                }
            },
            scope = viewModelScope
        )
        taskHandler.execute(task)
    }

    fun confirmAddWordOtp(codeWordId: String, otp: String) {
        viewState.value = BaseViewState.Loading
        val task = FlowTask(
            id = "confirm_code_word",
            flowProvider = {
                confirmCodeWordInteractor.execute(
                    ConfirmCodeWordInteractor.Params(codeWordId, otp)
                )
            },
            onResult = {
                runOnUi {
                    // Whatever result the interactor emits is turned into text with toString, so
                    // the observer gets a string, not a typed value.
                    viewState.value = CodeWordVS.ConfirmCodeWordSuccess(it.toString())
                }
            },
            onError = {
                runOnUi {
                    // A failure is reported as the same success state with "false" rather than as
                    // Error, so Loading is still replaced and the observer handles one state type
                    // for both outcomes.
                    viewState.value = CodeWordVS.ConfirmCodeWordSuccess("false")
                }
            },
            viewModelScope
        )
        taskHandler.execute(task)
    }
}
