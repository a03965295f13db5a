/*
 * Shows the last screen of a transfer. It uses a TransfersViewModel shared with the activity's
 * other fragments and arguments read through TransferFinishFragmentArgs. The result flag chooses
 * which texts, icon and analytics event are shown. The button and the back press both run the same
 * two steps in the same order: reset the shared view model, then navigate to the main screen
 * through a deep link.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.transfers.presentation.databinding.FragmentFinishTransferBinding
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class TransferFinishFragment : BaseNavigationFragment(
  layoutResId = R.layout.fragment_finish_transfer
) {
  /**
   * The binding attaches to the view already inflated from layoutResId rather than inflating a new
   * one.
   */
  val binding: FragmentFinishTransferBinding by viewBinding(CreateMethod.BIND)

  override val viewModel: TransfersViewModel by sharedViewModel()

  /**
   * Arguments are read lazily, so fromBundle runs on first access and throws there if result, sum
   * or phone is missing.
   */
  private val navArgs by navArgs<TransferFinishFragmentArgs>()

  /**
   * The base fragment runs this in place of its default back handling.
   */
  override val onBackPressedOverrideCallback: (() -> Unit) = {
    viewModel.reset()
    navController?.navigate(Uri.parse(getString(R.string.deepLink_MAIN)))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.button.setSafeOnClickListener {
      viewModel.reset()
      navController?.navigate(Uri.parse(getString(R.string.deepLink_MAIN)))
    }
    // On true only the title is replaced, with sum and phone filled into the format string; the
    // layout's subtitle and icon stay as they are.
    if (navArgs.result) {
      sendAnalyticsEvent(R.string.analytics_transfer_finish)
      binding.titleText.text = getString(R.string.transfer_finish_title_sum_phone, navArgs.sum.toString(), navArgs.phone.toString())
    } else {
      sendAnalyticsEvent(R.string.analytics_transfer_finish_phone)
      binding.subtitleText.text = getString(R.string.transfer_finish_subtitle)
      binding.titleText.text = getString(R.string.transfer_finish_title)
      binding.circle.loadIconFromResource(R.drawable.ic_transfer_finish, false)
    }
    // The toolbar title is set after the branch, so both outcomes get it.
    setToolbarTitle(stringId = R.string.transfer_finish_toolbar_title)
  }
}
