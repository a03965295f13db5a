/*
 * Runs the one-time-password step for adding a code word, on top of the shared `OtpFragment` flow.
 * When the countdown starts, it asks the shared `CodeWordViewModel` to add the word and hint. Each
 * entered code is then sent with the code word id from the fragment arguments to confirm the add.
 * The observer handles the two success states and clears them. All other states go to the base
 * handler.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import kz.dorvovik.code_word.presentation.viewmodel.CodeWordArg
import kz.dorvovik.code_word.presentation.viewmodel.CodeWordVS
import kz.dorvovik.code_word.presentation.viewmodel.CodeWordViewModel
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.presentation.extensions.observeBackStackResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddCodeWordOtpFragment : OtpFragment() {

    override val viewModel: CodeWordViewModel by sharedViewModel()
    /**
     * A missing `arg_code_word_id` falls back to an empty string, so confirmation still runs
     * rather than crashing here.
     */
    private val codeWordId: String by lazy { requireArguments().getString("arg_code_word_id").orEmpty() }

    /**
     * The add request is sent on every ticker start, so each countdown restart asks for the word
     * again; if `lastArg` is null, an empty word and hint are sent.
     */
    override fun startTicker() {
        super.startTicker()
        viewModel.addCodeWord(
            (viewModel.lastArg ?: CodeWordArg("", "")).word,
            (viewModel.lastArg ?: CodeWordArg("", "")).hint
        )
    }

    override fun onOtpAttempt(otp: String) {
        super.onOtpAttempt(otp)
        viewModel.confirmAddWordOtp(codeWordId, otp)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is CodeWordVS.ConfirmCodeWordSuccess -> {
                    hideLoading()
                    setBackStackResult(navController, "result_add_code_word")
                    navController?.navigate(
                        AddCodeWordOtpFragmentDirections.ActionAddCodeWordOtpFragmentToCodeWordResultFragment(
                            it.success,
                            viewModel.codeWord ?: "page_from_dashboard"
                        )
                    )
                    // Nulling the shared LiveData after handling stops a later observer from
                    // replaying this success and navigating twice.
                    viewModel.viewState.value = null
                }

                is CodeWordVS.AddCodeWordSuccess -> {
                    hideLoading()
                    viewModel.viewState.value = null
                }

                else -> observeBaseViewState(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBackStackResult(navController, "result_add_code_word")
    }
}
