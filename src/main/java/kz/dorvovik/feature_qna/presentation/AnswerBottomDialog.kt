/*
 * Shows an answer web page in a bottom sheet. newInstance stores the URL in the arguments, and
 * setupDialog loads it into a WebView with request headers built from the saved language and the
 * app's version name. The loading layout is shown before the load starts and hidden once the page
 * finishes, and the button dismisses the sheet.
 */
package kz.dorvovik.feature_qna.presentation

import android.app.Dialog
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Locale
import kz.dorvovik.common.impl.sharing.LanguageCheck
import kz.dorvovik.database.local.preference.string
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.feature_qna.databinding.DialogAnswerQnaBinding
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import org.koin.android.ext.android.inject

class AnswerBottomDialog : BaseBottomSheetDialogFragment() {

    private val binding: DialogAnswerQnaBinding by viewBinding(CreateMethod.INFLATE)

    private val preferenceDao: SharedPreferenceDao by inject()

    /**
     * Reads the "language" preference, falling back to LanguageCheck's pick for the device
     * locale's language code, and is sent as Accept-Language.
     */
    private val language by preferenceDao.string(
        { "language" },
        LanguageCheck.getEnabledLanguage(Locale.getDefault().language)
    )

    /**
     * Becomes empty when the fragment was built without newInstance and so has no URL argument.
     */
    private val answerUrl: String by lazy {
        arguments?.getString("arg_answer_data").orEmpty()
    }

    private val info: PackageInfo by lazy {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
    }

    private val version: String by lazy {
        info.versionName
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        with(binding) {
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    layoutWebView.visibility = View.GONE
                }
            }

            // Shown before loadUrl so the loading layout covers the WebView until onPageFinished
            // hides it.
            layoutWebView.visibility = View.VISIBLE
            webView.loadUrl(
                answerUrl,
                mapOf(
                    "accept" to "*/*",
                    "User-Agent" to "android",
                    "Accept-Language" to language,
                    "app-version" to version,
                    "app-key" to "simply"
                )
            )

            button.setSafeOnClickListener {
                dismiss()
            }

            dialog.setContentView(root)
        }
    }

    companion object {
        /**
         * This key must match the one answerUrl reads.
         */
        fun newInstance(answerUrl: String) = AnswerBottomDialog().apply {
            arguments = bundleOf("arg_answer_data" to answerUrl)
        }
    }
}
