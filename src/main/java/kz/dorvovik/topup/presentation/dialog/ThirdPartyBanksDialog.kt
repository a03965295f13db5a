/*
 * Lists third-party banking apps in a bottom sheet, using a view model shared with the host
 * activity. A shimmer placeholder is shown while the list loads. When it arrives, only banks whose
 * app can be launched on this device are shown; otherwise a text message is shown instead. Tapping
 * a bank opens its app, or its Play Store page if it cannot be launched. Each item's bankImage
 * value is used as an Android package name.
 */
package kz.dorvovik.topup.presentation.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.code_word.data.impl.R
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.extensions.createShimmerAdapter
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity
import kz.dorvovik.topup.presentation.adapters.ThirdBanksAdapter
import kz.dorvovik.topup.presentation.adapters.ThirdPartyItemDecorator
import kz.dorvovik.topup.presentation.databinding.DialogThirdPartyBanksBinding
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ThirdPartyBanksDialog : BaseBottomSheetDialogFragment(),
    OnListItemClickListener<ThirdPartyBankItemEntity> {

    private val binding: DialogThirdPartyBanksBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * This view model is scoped to the activity, so the sheet and its host see the same
     * thirdPartyBanks state.
     */
    private val viewModel: TopupViewModel by sharedViewModel()
    private val adapter by lazy { ThirdBanksAdapter(this) }

    /**
     * The adapter is attached here, replacing the shimmer adapter set during loading.
     */
    private fun initBanks(bankList: List<ThirdPartyBankItemEntity>) {
        binding.banks.adapter = adapter
        // Only banks whose app is installed on the device
        val filteredList = bankList.filter { getIntent(it.bankImage) != null }

        // If no listed bank app is installed, the list is hidden and notAppsText is shown with its
        // layout text.
        if (filteredList.isEmpty()) {
            binding.banks.isVisible = false
            binding.notAppsText.isVisible = true
        } else {
            binding.banks.isVisible = true
            binding.notAppsText.isVisible = false
            adapter.items = filteredList
        }
    }

    /**
     * Shows four placeholder rows while the request runs, and hides any earlier message.
     */
    private fun initShimmerAdapter() {
        binding.notAppsText.isVisible = false
        binding.banks.isVisible = true
        // R.layout.shimmer_item_third_party_bank is the shimmer item layout resource
        binding.banks.adapter = createShimmerAdapter(R.layout.shimmer_item_third_party_bank, 4)
    }

    /**
     * Reuses notAppsText for errors, replacing its text with the given message.
     */
    private fun showError(message: String) {
        binding.banks.isVisible = false
        binding.notAppsText.isVisible = true
        binding.notAppsText.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, which runs before setupDialog attaches the observer.
        // LiveData then delivers the latest state when observation begins.
        viewModel.loadThirdPartyBanks()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding.banks.addItemDecoration(ThirdPartyItemDecorator())
        dialog.setContentView(binding.root)

        viewModel.thirdPartyBanks.observe(this) {
            when (it) {
                is TopupVS.LoadThirdPartyBanks -> {
                    initShimmerAdapter()
                    // The state is reset to null after handling, so it is not replayed to a later
                    // observer. A null value matches no branch.
                    viewModel.thirdPartyBanks.value = null
                }

                is TopupVS.RequestGetThirtyPartBanksSuccess -> {
                    initBanks(it.banks)
                    viewModel.thirdPartyBanks.value = null
                }

                is BaseViewState.Error -> {
                    // The error state is not reset, so it is shown again whenever it is delivered.
                    showError(getString(R.string.access_to_internet_denied))
                }
            }
        }
    }

    override fun onListItemClick(item: ThirdPartyBankItemEntity, position: Int) {
        val bankDeepLink = item.bankImage
        val intent = getIntent(bankDeepLink)
        if (intent != null) {
            startActivity(intent)
        } else {
            // This branch runs when the app has no launch intent, for example after it is
            // uninstalled. The same value is then used as the Play Store id.
            val appPackageName = bankDeepLink
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
                )
            )
        }
    }

    /**
     * Returns null for a null value. It also returns null when the package manager has no launch
     * intent for that package.
     */
    private fun getIntent(deepLink: String?): Intent? {
        return deepLink?.let { requireActivity().packageManager.getLaunchIntentForPackage(it) }
    }
}
