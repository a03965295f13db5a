/*
 * Lets the user rename the selected saved card through a text field. As in the delete dialog, one
 * inflated binding serves as both the AlertDialog content and the fragment view. The view model is
 * the activity-shared SavedCardsViewModel, so the card being renamed is whichever one the host
 * already selected.
 */
package kz.dorvovik.topup.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.extensions.isNotNullOrEmpty
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.DialogEditBinding
import kz.dorvovik.topup.presentation.viewmodel.SavedCardsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.context.theme.applyStyle(R.style.TransparentAlertDialog, true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    private val binding by viewBinding(DialogEditBinding::class.java, CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            confirmBtn.setSafeOnClickListener {
                // The rename runs only when the field has text and the shared view model has a
                // selected card id. Otherwise confirm just closes the dialog, so an empty entry
                // leaves the name unchanged.
                if (
                    binding.inputField.text.isNotNullOrEmpty() &&
                    viewModel.selectedCardId != null
                ) {
                    viewModel.changeCardName(binding.inputField.text.toString())
                }
                // Dismissal sits outside the if, so confirm always closes the dialog whether or
                // not a rename was sent.
                dismiss()
            }
            cancelBtn.setSafeOnClickListener {
                dismiss()
            }
        }
    }


    private val viewModel: SavedCardsViewModel by sharedViewModel()

}
