/*
 * Shows the code-word setup screen: a swipeable pager of two description cards, a question picker,
 * an answer field and a confirm button that passes the answer and the question to the shared view
 * model. The chosen question type lives on the view model, so the question dialog, the text
 * watchers, the confirm handler and the final restore block all read and write that one field.
 * Text watchers recheck the input on every edit and enable the button through a local check.
 * Confirm adds a minimum-length check, and the view model's success state drives navigation.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.code_word.domain.entity.QuestionType
import kz.dorvovik.code_word.presentation.R
import kz.dorvovik.code_word.presentation.adapters.CodeWordViewHolderFactory
import kz.dorvovik.code_word.presentation.databinding.FragmentCodeWordBinding
import kz.dorvovik.code_word.presentation.viewmodel.CodeWordVS
import kz.dorvovik.code_word.presentation.viewmodel.CodeWordViewModel
import kz.dorvovik.code_word.presentation.widget.CodeWordDisplayItem
import kz.dorvovik.code_word.presentation.widget.SelectQuestionDialog
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.extensions.observeBackStackResult
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CodeWordFragment : BaseComposeNavigationFragment(R.layout.fragment_code_word) {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so questionType and codeWord
     * outlive this fragment's view and are read back when the view is rebuilt.
     */
    override val viewModel: CodeWordViewModel by sharedViewModel()
    private val binding: FragmentCodeWordBinding by viewBinding(CreateMethod.BIND)

    /**
     * Lazy, so the arguments bundle is read once on first use; with no bundle or no such key it
     * falls back to "page_from_dashboard".
     */
    private val argPageFrom: String by lazy {
        arguments?.getString("arg_page_from") ?: "page_from_dashboard"
    }

    override fun observeViewModel() {
        // Set before the observer is attached, so the view model already holds this value when any
        // state is delivered.
        viewModel.codeWord = argPageFrom

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CodeWordVS.AddCodeWordSuccess -> {
                    // Only the success state is handled here, by navigating to the URI that the
                    // state carries.
                    navController?.navigate(state.uri)
                }

                else -> {
                    // Every other state goes to the base class handler.
                    observeBaseViewState(state)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarContainer(binding.composeView)

        initToolbar(getString(R.string.code_word_title), {
            // The fragment manager's back stack is used only when navController is null.
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })

        binding.apply {
            val adapter = DisplayAdapter(CodeWordViewHolderFactory())
            val firstTitle = getString(R.string.code_word_mean)
            val firstItem = CodeWordDisplayItem.CodeDescriptionItem(
                text = firstTitle,
                items = listOf(
                    CodeWordDisplayItem.CodeDescriptionListItem(
                        icon = R.drawable.checked,
                        text = getString(R.string.code_word_faster_decription)
                    ),
                    CodeWordDisplayItem.CodeDescriptionListItem(
                        icon = R.drawable.checked,
                        text = getString(R.string.code_word_security_decription)
                    )
                ),
            )
            val importantTitle = getString(R.string.code_word_important)
            val secondItem = CodeWordDisplayItem.CodeDescriptionItem(
                text = importantTitle,
                items = listOf(
                    CodeWordDisplayItem.CodeDescriptionListItem(
                        icon = R.drawable.task,
                        text = getString(R.string.code_word_lost_description)
                    ),
                    CodeWordDisplayItem.CodeDescriptionListItem(
                        icon = R.drawable.task,
                        text = getString(R.string.code_word_not_use_description)
                    )
                )
            )

            // The two cards are static and built from string resources here, not supplied by the
            // view model.
            adapter.addItems(
                items = listOf(
                    firstItem,
                    secondItem
                )
            )

            recyclerView.adapter = adapter

            with(recyclerView) {
                // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
                // OnFlingListener, so the listener is cleared first. The snap helper then makes
                // each fling settle on one card, and the indicator tracks that page.
                onFlingListener = null
                PagerSnapHelper().attachToRecyclerView(this)
                pagerIndicator.attachToPager(
                    this,
                    RecyclerViewAttacher()
                )
            }

            questionCardView.setSafeOnClickListener {
                SelectQuestionDialog(requireActivity()).apply {
                    setQuestionSelectedListener { selectedItem ->
                        val type = selectedItem.type
                        val selectedQuestion = selectedItem.question
                        // An OWN choice shows the free-text question field and its counter and
                        // stores OWN on the view model. Any other type hides both and stores
                        // DEFAULT, so checkConfirm and the confirm handler then take the matching
                        // branch.
                        if (type == QuestionType.OWN) {
                            ownQuestion.visibility = View.VISIBLE
                            limitQuestionTextView.visibility = View.VISIBLE
                            // For DEFAULT, this footer text is exactly what the confirm handler
                            // later sends as the question.
                            footerText.text = selectedQuestion
                            viewModel.questionType = QuestionType.OWN
                        } else {
                            ownQuestion.visibility = View.GONE
                            limitQuestionTextView.visibility = View.GONE
                            footerText.text = selectedQuestion
                            viewModel.questionType = QuestionType.DEFAULT
                        }
                    }
                }.show()
            }

            confirmButton.setSafeOnClickListener {
                // For DEFAULT the question is whatever the footer shows; for OWN it is the text
                // typed into the own-question field.
                val question = if (viewModel.questionType == QuestionType.DEFAULT) {
                    binding.footerText.text.toString()
                } else {
                    ownQuestion.getText()
                }
                // If the footer still holds the tooltip text, no question has been picked, so the
                // dialog is reopened instead of saving.
                if (viewModel.questionType == QuestionType.DEFAULT &&
                    question == getString(R.string.questionnaire_tooltip_message)
                ) {
                    questionCardView.performClick()
                    return@setSafeOnClickListener
                }
                val answer = searchField.getText()
                // An answer of "ab" (length 2) shows the error styling and sends nothing, while
                // "abc" reaches addCodeWord. The outcome comes back through the viewState
                // observer.
                if (answer.length < 3) {
                    val colorError = ContextCompat.getColor(
                        requireContext(),
                        kz.dorvovik.theme.R.color.liberty
                    )
                    secondTitle.setTextColor(colorError)
                    searchField.setError(true)
                    searchField.setErrorText(getString(R.string.code_word_error_minimum_length, 3))
                } else {
                    viewModel.addCodeWord(answer, question)
                }
            }

            // Enables the confirm button when the answer (and the own question, if chosen) is filled in and valid
            fun checkConfirm() {
                // Reads the live field text rather than a watcher argument, so the check also
                // works when called from the own-question watcher.
                val uniqueKey = searchField.getTextField().text.toString()
                val uniqueKeyRegex = Regex("[/[\\w\\d\\s]/u]*")
                // The extra any() check rejects answers made only of spaces: "   " can match the
                // pattern but still leaves the button disabled.
                val isValidKey = uniqueKeyRegex.matches(uniqueKey) && uniqueKey.any { it != ' ' }
                // OWN also needs a non-empty own-question field, so both fields must be filled
                // before the button enables.
                val isValidField = if (viewModel.questionType == QuestionType.OWN) {
                    uniqueKey.isNotEmpty() &&
                            !ownQuestion.getTextField().text.isNullOrEmpty() &&
                            isValidKey
                } else {
                    uniqueKey.isNotEmpty() && isValidKey
                }
                confirmButton.isEnabled = isValidField
            }

            searchField.getTextField().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    position: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    position: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Shows the current length against 20, for example "7/20". Nothing in this
                    // watcher trims the text.
                    val counter = "${editable.toString().length}/20"
                    secondTitle.text = counter
                    val uniqueKey = editable.toString()
                    val uniqueKeyRegex = Regex("[/[\\w\\d\\s]/u]*")
                    // Unlike checkConfirm, this checks only the pattern, so an all-space answer
                    // clears the error styling while the button stays disabled.
                    val isValidKey = uniqueKeyRegex.matches(uniqueKey)

                    if (isValidKey) {
                        searchField.setError(false)
                        val colorPrimary = ContextCompat.getColor(
                            requireContext(),
                            kz.dorvovik.theme.R.color.gray
                        )
                        secondTitle.setTextColor(colorPrimary)
                    } else {
                        val colorError = ContextCompat.getColor(
                            requireContext(),
                            kz.dorvovik.theme.R.color.liberty
                        )
                        secondTitle.setTextColor(colorError)
                        searchField.setError(true)
                        searchField.setErrorText(getString(R.string.code_word_error_valid_answer))
                    }

                    // Runs after the styling so the button state reflects the latest text.
                    checkConfirm()
                }
            })

            ownQuestion.getTextField().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    position: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    position: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val counter = "${editable.toString().length}/20"
                    limitQuestionTextView.text = counter
                    // Edits to the own question also recheck the button, because the OWN branch of
                    // checkConfirm depends on this field.
                    checkConfirm()
                }
            })

            // Initial counter value; the answer watcher replaces it on the first edit.
            secondTitle.text = "0/20"

            // Restores the question UI from the view model's questionType, which the shared view
            // model keeps when this view is recreated. The DEFAULT branch resets the footer to the
            // tooltip text, which the confirm handler treats as no question chosen.
            if (viewModel.questionType == QuestionType.OWN) {
                footerText.text = getString(R.string.own_question_title)
                ownQuestion.visibility = View.VISIBLE
                limitQuestionTextView.visibility = View.VISIBLE
                limitQuestionTextView.text =
                    "${ownQuestion.getTextField().text?.length ?: 0}/20"
            } else {
                footerText.text = getString(R.string.questionnaire_tooltip_message)
                ownQuestion.visibility = View.GONE
                limitQuestionTextView.visibility = View.GONE
                limitQuestionTextView.text = "0/20"
            }
        }

        observeBackStackResult(navController, "result_add_code_word")
    }
}
