/*
 * Shows a PDF stored on the device by reading a file path from the "arg_pdf_dir" argument, turning
 * that file into a content URI through a FileProvider, and loading it into the PDF view with its
 * file name as the title. The toolbar's navigation button and the back press share one callback,
 * which pops the navigation controller's back stack when there is one and the fragment manager's
 * otherwise. Tapping the icon shows a long snackbar with the file's path.
 */
package kz.dorvovik.receipt.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.barteksc.pdfviewer.source.UriSource
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.receipt.presentation.databinding.FragmentPdfViewerBinding
import timber.log.Timber

class PdfViewerFragment :
	BaseNavigationFragment(R.layout.fragment_pdf_viewer) {

	private val binding: FragmentPdfViewerBinding by viewBinding(CreateMethod.BIND)
	/**
	 * An absent argument becomes an empty string, so the view skips loading and only logs.
	 */
	private val pdfDir: String by lazy { arguments?.getString("arg_pdf_dir") ?: "" }

	override val onBackPressedOverrideCallback: () -> Unit = {
		navController?.popBackStack() ?: parentFragmentManager.popBackStack()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbar.setNavigationOnClickListener {
			onBackPressedOverrideCallback()
		}

		// Only an empty path reaches the log; a non-empty path to a missing file leaves the view
		// blank without logging.
		if (pdfDir.isNotEmpty()) {
			val file = File(pdfDir)
			if (file.exists()) {
				binding.pdfView.fromSource(UriSource(file.createFileUri()))
					.load()
				binding.title.text = file.name.substringAfterLast("/")

				binding.icon.setOnClickListener {
					Snackbar.make(
						view,
						"Скачано в ${file.path}",
						Snackbar.LENGTH_LONG
					).show()
				}
			}
		} else {
			Timber.d("FILE DOESN't EXIST")
		}
	}

	/**
	 * The authority is the package name plus ".provider", and FileProvider throws
	 * IllegalArgumentException if the file lies outside its configured paths.
	 */
	private fun File.createFileUri(): Uri = FileProvider.getUriForFile(
		requireContext(),
		requireContext().applicationContext.packageName + ".provider",
		this
	)

}
