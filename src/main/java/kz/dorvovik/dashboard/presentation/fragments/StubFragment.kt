/*
 * Shows a full-screen dialog whose three text views are filled from optional "title",
 * "description" and "footer" string arguments. The footer is rendered as HTML with tappable links.
 * The dialog catches back presses, so leaving it takes two presses within three seconds, which
 * also closes the whole task.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.databinding.FragmentStubBinding
import kz.dorvovik.presentation.extensions.showSnackbar

class StubFragment : DialogFragment() {

    private val binding: FragmentStubBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Read on first use in onCreateView. A missing key leaves that view's layout text unchanged.
     * The keys map crosswise: "title" fills actionText, "description" fills titleText and "footer"
     * fills subtitleText.
     */
    private val titleLazy: Lazy<String?> = lazy { arguments?.getString("title") }
    private val descriptionLazy: Lazy<String?> = lazy { arguments?.getString("description") }
    private val footerLazy: Lazy<String?> = lazy { arguments?.getString("footer") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run in onCreate, before onCreateDialog reads the theme property; otherwise the
        // dialog would not get the full-screen style.
        setStyle(STYLE_NORMAL, R.style.Theme_DialogFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shared by the dialog's back handler. True means the next press only warns.
        var backPressedOnce = true
        return object : Dialog(requireActivity(), theme) {
            // The first back press shows a hint; another one within 3 seconds closes the task.
            override fun onBackPressed() {
                if (backPressedOnce) {
                    showSnackbar(getString(R.string.press_back_once_to_go_home), binding.rootView)
                    backPressedOnce = false
                } else {
                    requireActivity().finishAndRemoveTask()
                }
                // Each press schedules its own reset without cancelling earlier ones. For example,
                // a press at 0 s followed by a second press at 1 s finishes the task before the 3
                // s reset runs.
                lifecycleScope.launch {
                    delay(3_000)
                    backPressedOnce = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        titleLazy.value?.let { binding.actionText.text = it }

        descriptionLazy.value?.let { binding.titleText.text = it }

        footerLazy.value?.let {
            binding.subtitleText.apply {
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
                // The flag-taking overload exists only from API 24 (N); older devices use the
                // one-argument form.
                text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION") Html.fromHtml(it)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Sizes the window to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object
}
