/*
 * Shows a support dialog whose WhatsApp and Telegram rows open those apps and whose cancel button
 * closes it. One inflated binding backs both the AlertDialog built in onCreateDialog and the view
 * from onCreateView, and the click handlers are wired in onViewCreated.
 */
package kz.dorvovik.presentation.widget

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.databinding.WidgetSupportDialogBinding
import kz.dorvovik.presentation.extensions.openGooglePlay
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class SupportDialog : DialogFragment() {

	/**
	 * The binding is inflated on first access, so onCreateDialog and onCreateView share the same
	 * root view.
	 */
	private val binding: WidgetSupportDialogBinding by viewBinding(CreateMethod.INFLATE)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		AlertDialog.Builder(requireActivity()).run {
			setView(binding.root)
			// Applies DialogTheme to the created dialog's context theme and forces its values over
			// the ones already there.
			create().also { dialog ->
				dialog.context.theme.applyStyle(R.style.DialogTheme, true)
			}
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.cancelButton.setSafeOnClickListener {
			dismiss()
		}

		binding.supportWhatsappText.setSafeOnClickListener {
			val phoneNumber = getString(R.string.whats_app_phone_number)
			val startText = getString(R.string.start_text_support)
			val intent = Intent(
				Intent.ACTION_VIEW,
				Uri.parse("whatsapp://send?phone=$phoneNumber&text=$startText")
			)
			try {
				startActivity(intent)
			} catch (e: ActivityNotFoundException) {
				openGooglePlay(context, "com.whatsapp")
			}
			dismiss()
		}

		binding.supportTelegramText.setSafeOnClickListener {
			val telegramId = getString(R.string.telegram_bot)
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$telegramId"))
			try {
				startActivity(intent)
			} catch (e: Exception) {
				// Any exception here, not only a missing handler, falls back to the Telegram store
				// page.
				openGooglePlay(context, "org.telegram.messenger")
			}
			dismiss()
		}
	}
}
