/*
 * Drives a screen with two buttons. The first asks the shared view model to attach the balance.
 * The second hands a false "result_attach_mobile" result back and closes the screen.
 * observeViewModel gives the view model the page origin and turns its two success states into
 * navigation, while every other state goes to the base class's observeBaseViewState.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.attachbalance.presentation.R
import kz.dorvovik.attachbalance.presentation.databinding.FragmentAttachBalanceBinding
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceViewModel
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceVS
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.observeBackStackResult
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AttachBalanceFragment : BaseNavigationFragment(R.layout.fragment_attach_balance) {
    /**
     * Koin scopes this view model to the host activity, so pageFrom and state outlive this
     * fragment and are shared with other screens in that activity.
     */
    override val viewModel: AttachBalanceViewModel by sharedViewModel()
    private val binding: FragmentAttachBalanceBinding by viewBinding(CreateMethod.BIND)

    /**
     * Evaluated once, on first use; falls back to "page_from_issue_card" when there are no
     * arguments or the key is absent.
     */
    private val argPageFrom by lazy {
        arguments?.getString("arg_page_from") ?: "page_from_issue_card"
    }

    override fun observeViewModel() {
        // Assigned before the observer is registered, so the origin is already set when the first
        // state is delivered here.
        viewModel.pageFrom = argPageFrom

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AttachBalanceVS.RequestAttachBalanceSuccess -> {
                    hideLoading()

                    // Popping up to attachBalanceFragment inclusively removes this screen, so Back
                    // from the opened URI skips it.
                    navController?.navigate(
                        state.uri,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.attachBalanceFragment, true)
                            .build()
                    )

                    // Resetting the state keeps a redelivered LiveData value, such as after view
                    // recreation, from navigating a second time.
                    viewModel.state.value = null
                }
                is AttachBalanceVS.ConfirmAttachBalanceSuccess -> {
                    hideLoading()

                    // Only the page origin is passed; the action's OTP mode stays at its default
                    // "otp_mode_attach".
                    navController?.navigate(
                        AttachBalanceFragmentDirections.actionAttachBalanceFragmentToAttachBalanceResultFragment(
                            argPageFrom
                        )
                    )

                    viewModel.state.value = null
                }
                else -> observeBaseViewState(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            firstButton.setSafeOnClickListener {
                sendAnalyticsEvent(stringID = R.string.attach_balance_analytics_click_first_btn)

                viewModel.justAttachBalance()
            }
            secondButton.setSafeOnClickListener {
                sendAnalyticsEvent(stringID = R.string.attach_balance_analytics_click_second_btn)
                // The result event is also sent with AnalyticsType.YANDEX, separately from the
                // click event above.
                sendAnalyticsEvent(R.string.attach_balance_analytics_result_attach_mobile, AnalyticsType.YANDEX)

                // The false result is stored before popping so the previous screen can read it
                // under this key.
                setBackStackResult(navController, "result_attach_mobile", false)
                navController?.popBackStack()
            }
        }

        observeBackStackResult(navController, "result_attach_mobile")
    }
}
