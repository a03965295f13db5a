/*
 * Shows the outcome of a payment from the two navigation arguments. On success it uses the base's
 * status view and filled-in success text. On failure it sets the error visuals itself. Its button
 * reports success back to the OTP screen through the back stack and then leaves.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kz.dorvovik.payments.R
import kz.dorvovik.presentation.base.BaseProgressResultFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

internal class PaymentResultFragment : BaseProgressResultFragment() {

    /**
     * This is assigned only in onCreate when arguments exist, and it is read only in the success
     * branch.
     */
    private lateinit var amountFormatted: String
    private var success: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or null amount becomes an empty string, so the success text still formats.
            amountFormatted = it.getString("arg_amount_formatted").orEmpty()
            success = it.getBoolean("arg_success")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setSafeOnClickListener {
            // The result is set only on success, so the OTP screen's result_payment listener never
            // hears about failures.
            if (success) setBackStackResult(navController, "result_payment")
            // When there is no navController, the fragment manager's back stack is popped instead.
            navController?.navigateUp() ?: parentFragmentManager.popBackStack()
        }
        if (success) {
            super.showStatusResult()
            binding.apply {
                titleView.text = getString(R.string.top_up_success)
                messageView.text = getString(R.string.payment_success, amountFormatted)
            }
        } else {
            binding.apply {
                // The failure branch shows the error visuals by hand instead of calling
                // showStatusResult.
                progressBar.isInvisible = true
                statusImage.isVisible = true
                button.isVisible = true
                statusImage.setImageResource(R.drawable.ic_error_transaction)
            }
            binding.apply {
                titleView.text = getString(R.string.payment_fail)
                messageView.text = getString(R.string.payment_fail_message)
            }
        }
    }
}
