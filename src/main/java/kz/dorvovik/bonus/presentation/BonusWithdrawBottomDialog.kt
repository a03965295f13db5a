/*
 * Bottom sheet that shows withdrawal details taken from its arguments and passes both button
 * clicks to BonusWithdrawClickListener. The BonusWithdrawInitEntity stored under ARG_BONUS_DATA
 * fills the texts and the icon in setupDialog. The view model is shared with the host activity
 * through Koin's sharedViewModel.
 */
package kz.dorvovik.bonus.presentation

import android.app.Dialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.bonus.domain.entity.withdraw.BonusWithdrawInitEntity
import kz.dorvovik.bonus.presentation.databinding.DialogWithdrawBinding
import kz.dorvovik.bonus.presentation.viewmodel.BonusViewModel
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BonusWithdrawBottomDialog : BaseBottomSheetDialogFragment() {
    /**
     * Read lazily once, so the arguments must be set before setupDialog first runs; it is null
     * when nothing was passed, and the defaults below are used instead.
     */
    private val bonusData by lazy { arguments?.getParcelable<BonusWithdrawInitEntity>(ARG_BONUS_DATA) }
    private val binding: DialogWithdrawBinding by viewBinding(CreateMethod.INFLATE)
    internal val viewModel: BonusViewModel by sharedViewModel()

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Shows "1.11" as the coefficient when no data was passed or the coefficient is null.
        binding.firstText.text = getString(R.string.bonus_withdraw_first_line, bonusData?.coefficient ?: "1.11")

        bonusData?.apply {
            this.imageUrl?.let { binding.iconView.loadIcon(url = it) }
        }

        // A null extraInfo or extraText shows as empty text.
        binding.secondText.text = bonusData?.extraInfo?.toString() ?: ""
        binding.thirdText.text = bonusData?.extraText?.toString() ?: ""

        // The second button gets index 0 and the first button index 1; BonusWithdrawClickListener
        // decides what each index means.
        binding.secondButton.setOnClickListener(BonusWithdrawClickListener(this, 0))

        binding.firstButton.setOnClickListener(BonusWithdrawClickListener(this, 1))

        // The content view is set only after every view has been filled.
        dialog.setContentView(binding.root)
    }

    companion object {
        const val ARG_BONUS_DATA = "ARG_BONUS_DATA"
    }
}
