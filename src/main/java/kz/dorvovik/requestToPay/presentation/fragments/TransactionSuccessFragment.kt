/*
 * Shows a success screen whose title, description and button label come from navigation arguments,
 * and logs an analytics screen event once the view is created. The done button and the back press
 * both run returnToDeepLink, which drops the whole request-to-pay graph and then opens the deep
 * link URI taken from the same arguments.
 */
package kz.dorvovik.requestToPay.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.requestToPay.presentation.R
import kz.dorvovik.requestToPay.presentation.databinding.FragmentSuccessTransactionBinding

class TransactionSuccessFragment : BaseNavigationFragment(R.layout.fragment_success_transaction) {

    private val binding: FragmentSuccessTransactionBinding by viewBinding(CreateMethod.BIND)
    private val navArgs: TransactionSuccessFragmentArgs by navArgs()

    /**
     * Back press takes the same exit as the done button rather than returning to the previous
     * screen.
     */
    override val onBackPressedOverrideCallback: () -> Unit = { returnToDeepLink() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneButton.setSafeOnClickListener {
            returnToDeepLink()
        }

        sendAnalyticsEvent(R.string.kmm_analytics_screen_rtp_success_form)
        binding.apply {
            title.text = navArgs.title
            description.text = navArgs.subtitle
            doneButton.text = navArgs.buttonText
        }
    }

    // Leaves the request-to-pay graph and opens the deep link passed in the arguments
    private fun returnToDeepLink() {
        // Inclusive pop removes the graph entry itself; doing it before navigate keeps the
        // deep-link destination from landing above request-to-pay entries, and a null controller
        // makes both calls no-ops.
        navController?.popBackStack(R.id.rtp_nav_graph, true)
        navController?.navigate(Uri.parse(navArgs.deepLink))
    }
}
