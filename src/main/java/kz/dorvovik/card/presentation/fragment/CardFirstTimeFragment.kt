/*
 * Shows a first-time card screen where the user can close the screen, open the top-up deep link,
 * or add the card to Google Pay. Tapping the Google Pay item sends an analytics event, shows
 * loading and asks the shared view model to load an OPC. The observer registered in
 * observeViewModel then hides loading and, when the response holds an opc, pushes it to card
 * tokenization with the last four characters of the Google Pay state value. After that it sets the
 * view model's opcResponse to null.
 */
package kz.dorvovik.card.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.card.presentation.R
import kz.dorvovik.card.presentation.databinding.FragmentFirstTimeBinding
import kz.dorvovik.card.presentation.viewmodel.GooglePayViewModel
import kz.dorvovik.google_pay.enums.utils.GooglePayUtil
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.platform.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CardFirstTimeFragment : BaseNavigationFragment(R.layout.fragment_first_time) {

    private val binding: FragmentFirstTimeBinding by viewBinding(
        createMethod = CreateMethod.BIND
    )

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity get the same view model.
     */
    private val googlePayViewModel: GooglePayViewModel by sharedViewModel()

    /**
     * Lazy, so requireActivity runs only on first use, once the fragment is attached.
     */
    private val googlePayUtil by lazy { GooglePayUtil(requireActivity()) }

    /**
     * Gives the base fragment the Google Pay view model as its view model.
     */
    override val viewModel: BaseViewModel
        get() = googlePayViewModel

    override fun observeViewModel() {
        super.observeViewModel()


        googlePayViewModel.opcResponseView.observe(viewLifecycleOwner) { response ->
            hideLoading()

            response?.let {
                it.opc?.let {
                    // Last four characters of the token, or a zero placeholder when absent
                    val tokenTemp = googlePayViewModel.googlePayStateView.value?.takeLast(4) ?: "0000"
                    googlePayUtil.pushTokenizeCard(it, tokenTemp)
                    googlePayViewModel.opcResponse.value = null
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setSafeOnClickListener {
            // When no navController is available, the fragment manager's back stack is popped
            // instead.
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        }

        binding.inclAddGoogle.root.setSafeOnClickListener {
            sendAnalyticsEvent(
                R.string.card_first_time_title
            )
            showLoading()
            googlePayViewModel.loadOpc()
        }

        binding.buttonToTopup.setSafeOnClickListener {
            navController?.navigate(getString(R.string.deepLink_TOPUP).toUri())
        }


    }

}
