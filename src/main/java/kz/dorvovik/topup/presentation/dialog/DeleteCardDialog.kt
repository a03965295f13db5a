/*
 * Asks the user to confirm deleting a saved card and picks one of two button layouts from a string
 * argument. A single inflated binding is set as the AlertDialog content and is also returned from
 * onCreateView. onViewCreated then reads the argument, shows the matching container and wires its
 * buttons. Confirming calls deleteCard on the SavedCardsViewModel shared with the host activity
 * and then dismisses; cancelling only dismisses.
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
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.DialogDeleteBinding
import kz.dorvovik.topup.presentation.viewmodel.SavedCardsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DeleteCardDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setView(binding.root)

        val dialog = builder.create()
        // Passing true forces the transparent style's attributes to override the ones already in
        // the dialog context's theme.
        dialog.context.theme.applyStyle(R.style.TransparentAlertDialog, true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    private val binding by viewBinding(DialogDeleteBinding::class.java, CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the "expired" argument there is nothing to show
        expired?.apply {
            // Inside apply the receiver is a non-null Boolean, so this branch and the else cover
            // exactly true and false. Each branch shows one container, hides the other and wires
            // only the buttons inside the visible one.
            if (expired == true){
                binding.verticalContainerContainer.show()
                binding.horizontalContainer.hide()
                binding.confirmBtn.setSafeOnClickListener {
                    // deleteCard takes no card argument, so it acts on whatever selection the
                    // shared view model already holds.
                    viewModel.deleteCard()
                    dismiss()
                }
                binding.cancelBtn.setSafeOnClickListener {
                    dismiss()
                }
            } else {
                binding.horizontalContainer.show()
                binding.verticalContainerContainer.hide()
                binding.confirmHBtn.setSafeOnClickListener {
                    viewModel.deleteCard()
                    dismiss()
                }
                binding.cancelHBtn.setSafeOnClickListener {
                    dismiss()
                }
            }
        } ?: dismiss()
    }


    private val viewModel: SavedCardsViewModel by sharedViewModel()
    /**
     * toBooleanStrictOrNull accepts only the exact strings "true" and "false". A missing argument
     * or a value such as "True" or "yes" gives null, which makes onViewCreated dismiss at once.
     */
    private val expired by lazy { arguments?.getString(expiredArgKey)?.toBooleanStrictOrNull() }

    companion object {
        const val expiredArgKey = "arg_expired"
    }
}
