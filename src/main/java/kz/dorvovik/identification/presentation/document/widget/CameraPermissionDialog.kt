/*
 * Shows a dialog explaining that camera access is needed. Its two buttons either open this app's
 * system settings page or just close the dialog. The same inflated binding serves as both the
 * AlertDialog's content view and the fragment's view. onViewCreated wires the button listeners
 * onto that shared layout.
 */
package kz.dorvovik.identification.presentation.document.widget

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.identification.presentation.document.R
import kz.dorvovik.identification.presentation.document.databinding.WidgetCameraPermissionDialogBinding
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class CameraPermissionDialog : DialogFragment() {
    /**
     * Inflated lazily by the delegate on first access, so onCreateDialog and onCreateView share
     * one layout instance.
     */
    private val binding: WidgetCameraPermissionDialogBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        val root = binding.root
        builder.setView(root)
        val dialog = builder.create()
        // Applies the rounded card style to the context theme after the dialog is built,
        // overriding existing attributes because force is true.
        requireContext().theme.applyStyle(R.style.CardViewRoundStyle, true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Returns the root already placed into the AlertDialog, so both paths show the same views.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            allowButton.setSafeOnClickListener {
                // Opens the app details screen for this package, where the user can grant the
                // camera permission by hand.
                requireContext().startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                })
                // Dismissed right after launching settings, so the dialog is gone when the user
                // returns.
                dismiss()
            }
            notAllowButton.setSafeOnClickListener {
                dismiss()
            }
        }

    }

}
