/*
 * Full-screen dialog base whose lifecycle steps are all final: onCreate applies the FullScreen
 * style, onCreateView returns the root of the binding a subclass supplies, and onStart stretches
 * the window to match the parent in both directions. The locale manager and analytics logger are
 * injected through Koin and resolved on first use.
 */
package kz.dorvovik.presentation.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import kz.dorvovik.dashboard.presentation.databinding.FragmentAccountCreatingBinding
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.domain.AnalyticsData
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.presentation.R
import org.koin.android.ext.android.inject
import java.util.LinkedList
import java.util.Queue

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Must be usable by the time onCreateView runs, because its root is returned as the view as it
     * is.
     */
    abstract val binding: FragmentAccountCreatingBinding

    private val localeManager: LocaleManager by inject<LocaleManager>()
    protected val analyticsLogger: AnalyticsLoggerApi by inject()

    /**
     * Events waiting to be sent through analyticsLogger, in FIFO order.
     */
    protected val analyticsQueue: Queue<AnalyticsData> = LinkedList()

    private val pendingActions = LinkedList<Pair<DialogInterface.() -> Unit, DialogInterface.() -> Unit>>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog itself is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreen)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    final override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog's window exists; if there is no dialog, the
        // safe calls skip it.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
