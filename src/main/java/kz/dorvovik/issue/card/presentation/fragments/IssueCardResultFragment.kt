/*
 * Shows the success result after a card is issued. It marks the view model as successful, fills in
 * the title and message texts, and wires the button to open the card screen through a deep link.
 * The base class gets the view model through the `viewModel` getter.
 */
package kz.dorvovik.issue.card.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import kz.dorvovik.issue.card.R
import kz.dorvovik.issue.card.presentation.viewmodel.IssueCardResultViewModel
import kz.dorvovik.presentation.base.BaseProgressResultFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.platform.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IssueCardResultFragment : BaseProgressResultFragment() {

    private val viewModelLazy: Lazy<IssueCardResultViewModel> = viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        // `postValue` delivers `true` asynchronously on the main thread, and it does so each time
        // the base class calls this observer setup.
        viewModelLazy.value.isSuccess.postValue(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button opens the URI stored in `deepLink_CARD` instead of using a navigation action
        // id.
        binding.button.setSafeOnClickListener {
            navController?.navigate(
                Uri.parse(
                    getString(
                        R.string.deepLink_CARD
                    )
                )
            )
        }
        showStatusResult()
        binding.titleView.text = getString(R.string.strCardIssued)
        binding.messageView.text = getString(R.string.strFormatPhoneNumberMessage)
    }

    /**
     * Resolving through the lazy delegate means the base class creates the view model the first
     * time it reads this property.
     */
    override val viewModel: BaseViewModel?
        get() = viewModelLazy.value


}
