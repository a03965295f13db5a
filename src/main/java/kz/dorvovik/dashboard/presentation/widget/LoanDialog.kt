/*
 * Shows a dialog whose heading, button label and button action depend on whether the
 * activity-shared DashboardViewModel reports a balance. The same inflated binding serves as the
 * AlertDialog's content and as the fragment's view, so onViewCreated fills in the dialog's own
 * widgets. With a balance, the button logs a backend analytics event and opens the phone dialer;
 * without one, it navigates to a destination parsed from an ATTACH_BALANCE Action. Either way the
 * dialog closes itself after acting, and the cancel button only dismisses it.
 */
package kz.dorvovik.dashboard.presentation.widget

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.LazyThreadSafetyMode
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.databinding.WidgetLoanDialogBinding
import kz.dorvovik.dashboard.presentation.viewmodel.DashboardViewModel
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.annotation.KoinInternalApi

class LoanDialog : DialogFragment() {

    /**
     * Inflated by the delegate rather than bound to an existing view, so onCreateDialog can read
     * binding.root before onCreateView has run.
     */
    private val binding by viewBinding<WidgetLoanDialogBinding>(CreateMethod.INFLATE)
    /**
     * Taken from the host activity's scope, so this dialog sees the same balance state as the
     * dashboard screen that opened it.
     */
    private val dashboardViewModel: DashboardViewModel by sharedViewModel()

    /**
     * Lazy because getString needs an attached context; it is first read in onViewCreated.
     */
    private val title: String by lazy { getString(R.string.widget_item_text_5_tenge) }
    /**
     * Resolved from the Koin scope on the first button click, not when the fragment is
     * constructed.
     */
    @OptIn(KoinInternalApi::class)
    private val analyticsLogger: AnalyticsLoggerApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        val dialog = builder.create()
        // Applied to the created dialog's context theme; passing true lets the overlay override
        // attributes the theme already sets.
        dialog.context.theme.applyStyle(R.style.ThemeOverlay_Dialog, true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the root already given to the AlertDialog, so both paths share one view
        // hierarchy.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rateText.text = title
            cancelButton.setSafeOnClickListener { dismiss() }

            // Bound to the view lifecycle, so updates stop when the view is destroyed; each
            // emission replaces the texts and the click handler, so only the latest branch's
            // action runs.
            dashboardViewModel.hasBalanceLiveData.observe(viewLifecycleOwner) { hasBalance ->
                if (hasBalance) {
                    valueText.text = getString(R.string.widget_loan_dialog_title_get_credit_millis)
                    linkButton.text = getString(R.string.widget_loan_dialog_desc_get_credit_millis)
                    linkButton.setSafeOnClickListener {
                        analyticsLogger.logEvent(AnalyticsEvent("TrustPayment", null), AnalyticsType.BACKEND)
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:*141#")))
                        dismiss()
                    }
                } else {
                    valueText.text = getString(R.string.widget_loan_dialog_title_get_payouts_millis)
                    linkButton.text = getString(R.string.widget_loan_dialog_desc_get_payouts_millis)
                    linkButton.setSafeOnClickListener {
                        // The Action name plus its page-from argument is turned into a navigation
                        // URI by ActionParser.
                        findNavController()
                            .navigate(
                                ActionParser.parseNavigationUri(
                                    Action(
                                        "ATTACH_BALANCE",
                                        mapOf("arg_page_from" to "page_from_dashboard")
                                    )
                                )
                            )

                        dismiss()
                    }
                }
            }
        }
    }
}
