/*
 * Shows a dialog for account creation, configured by an AccountCreatingStatus read from the
 * fragment arguments. Back presses go through a two-step warning. The view reflects the status: a
 * finished state, or status strings that cycle on each animation repeat. The host reacts through
 * dismissListener and retryListener. After setup, it queues a shown event and drains the analytics
 * queue into the logger.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.animation.Animator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dorvovik.dashboard.domain.entity.AccountCreatingStatus
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.databinding.FragmentAccountCreatingBinding
import kz.dorvovik.feature_analytics.domain.AnalyticsData
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.presentation.base.BaseDialogFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.showSnackbar
import kz.dorvovik.presentation.utils.AnimatorListener
import timber.log.Timber

class StubCreatingFragment : BaseDialogFragment() {

    override val binding: FragmentAccountCreatingBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Runs after dismiss() when the action button is tapped; that button is visible only for
     * Created.
     */
    var dismissListener: (() -> Unit)? = null
    /**
     * Runs when the message text is tapped, which is made visible only for TooLong.
     */
    var retryListener: (() -> Unit)? = null

    private val statusMessages by lazy {
        resources.getStringArray(R.array.account_creating_statuses)
    }

    private val accountStatus by lazy {
        // This is null when there are no arguments or the stored value is not an
        // AccountCreatingStatus; then the else branch leaves only the hidden button.
        arguments?.getSerializable(BOOLEAN_DATA) as? AccountCreatingStatus
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Captured by both the back handler and the reset coroutine; it is a local, so each
        // created dialog starts with the warning armed.
        var warningIsShown = true

        return object : Dialog(requireActivity(), theme) {
            // The first back press only warns; another one within 3 seconds closes the task
            override fun onBackPressed() {
                if (warningIsShown) {
                    showSnackbar(getString(R.string.account_creating_back_press_warning), binding.rootView)
                    warningIsShown = false
                } else requireActivity().finishAndRemoveTask()

                // A reset is launched on every press, including the one that finishes the task,
                // and each one re-arms the warning 3000 ms later.
                lifecycleScope.launch {
                    delay(3000)
                    warningIsShown = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            actionButton.visibility = if (accountStatus == AccountCreatingStatus.Created) View.VISIBLE else View.GONE
            actionButton.setSafeOnClickListener {
                dismiss()
                dismissListener?.invoke()
            }

            when (accountStatus) {
                AccountCreatingStatus.Created -> {
                    binding.titleText.text = getString(R.string.status_created_title)
                    binding.statusText.text = getString(R.string.status_created_text)
                    with(binding.progressIndicator) {
                        isIndeterminate = false
                        // A determinate bar at 100 replaces the indeterminate indicator for the
                        // finished state.
                        progress = 100
                    }
                    animationView.setAnimation(R.raw.success)
                }

                AccountCreatingStatus.Creating -> {
                    // The index wraps: with three strings, repeats show 0, 1, 2, then reset to 0,
                    // so the title keeps cycling.
                    var textIndex = 0
                    animationView.addAnimatorListener(object : AnimatorListener() {
                        override fun onAnimationRepeat(p0: Animator) {
                            binding.titleText.text = statusMessages[textIndex]
                            textIndex++
                            if (statusMessages.size == textIndex) textIndex = 0
                        }
                    })
                }

                AccountCreatingStatus.TooLong -> {
                    var textIndex = 0
                    animationView.addAnimatorListener(object : AnimatorListener() {
                        override fun onAnimationRepeat(p0: Animator) {
                            binding.titleText.text = statusMessages[textIndex]
                            textIndex++
                            if (statusMessages.size == textIndex) textIndex = 0
                        }
                    })

                    // Besides cycling titles like Creating, TooLong exposes the message text as
                    // the retry trigger.
                    with(messageText) {
                        visibility = View.VISIBLE
                        setSafeOnClickListener {
                            retryListener?.invoke()
                        }
                    }
                }

                else -> {}
            }
        }

        // Queue the event, then send every pending analytics event
        val eventName: String? = getString(R.string.event_wallet_status_is_shown)
        val analyticsType = AnalyticsType.YANDEX
        if (eventName != null) {
            analyticsQueue.add(AnalyticsData(AnalyticsEvent(eventName, null), analyticsType))
        }
        // This drains the whole queue, so events queued earlier are logged here together with this
        // one.
        while (analyticsQueue.isNotEmpty()) {
            val data = analyticsQueue.poll()
            // Entries that poll as null or carry no event are removed without being logged.
            if (data?.event != null) {
                val event = data.event
                analyticsLogger.logEvent(event, data.analyticsType)
                Timber.d("EVENT: ${event.event} sent")
            }
        }
    }

    companion object {
        /**
         * Argument key under which the status is read; the stored value must be a Serializable
         * AccountCreatingStatus.
         */
        const val BOOLEAN_DATA = "boolean_isFinished"
    }
}
