/*
 * Base for screens: inflates the given layout, or the shared container layout when none is given,
 * and injects an analytics logger and a locale manager through Koin. In onCreate it sets up
 * Firebase if that has not happened yet, binds to the host when it is a BaseActivity, and sends
 * the screen's opening analytics events. Toolbar, app bar, progress, message and
 * fragment-transaction helpers all go through baseActivity, so they do nothing before onCreate or
 * under any other host. A connectivity receiver is registered in onResume and removed in onPause,
 * keeping the two calls paired.
 */
package kz.dorvovik.presentation.base

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dev.b3nedikt.restring.Restring
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import kotlinx.coroutines.launch
import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.FirebaseInitializer
import kz.dorvovik.feature_analytics.domain.AnalyticsData
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.feature_analytics.domain.AnalyticsType
import kz.dorvovik.feature_analytics.provider.FirebaseAnalyticsProvider
import kz.dorvovik.feature_locale.Language
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.async.NetworkConnectionReceiver
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import org.koin.android.ext.android.inject
import timber.log.Timber

@Suppress("SpreadOperator")
abstract class BaseFragment(
    @LayoutRes layoutId: Int?
) : Fragment(layoutId ?: R.layout.fragment_container) {

    open val viewModel: BaseViewModel? = null

    private val logger by inject<AnalyticsLoggerApi>()
    private val localeManager by inject<LocaleManager>()

    var baseActivity: BaseActivity? = null
    val currentLanguage: Language
        get() = localeManager.getCurrentLanguage()

    open fun getInitAnalyticsEvent(): String? = null
    open fun getInitAnalyticsEventAppMetrica(): String? = null

    /**
     * Built on first use, which is in onResume, so it takes the baseActivity value set in
     * onCreate; it keeps that value even if baseActivity is reassigned later.
     */
    private val networkConnectionReceiver by lazy {
        NetworkConnectionReceiver(activity = baseActivity)
    }

    /**
     * Holds events waiting to be sent; each sendAnalytics call drains it completely before
     * returning.
     */
    private val eventQueue: Queue<AnalyticsData> = LinkedList()

    /**
     * Enqueues the event when eventId is non-null, then sends everything queued in order; with no
     * eventId it only flushes whatever is already queued.
     */
    private fun sendAnalytics(
        eventId: String? = null,
        analyticsType: AnalyticsType = AnalyticsType.FIREBASE
    ) {

        eventId?.let {
            val eventToLog = AnalyticsData(
                event = AnalyticsEvent(event = it, value = null),
                analyticsType = analyticsType
            )

            eventQueue.add(eventToLog)
        }

        while (eventQueue.isNotEmpty()) {
            val nextEvent = eventQueue.poll()
            // An entry whose event is null is dropped without logging.
            nextEvent?.event?.let {
                logger.logEvent(event = it, type = nextEvent.analyticsType)
                Timber.d("EVENT: ${it.event} sent")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("Fragment name is -> ${this.javaClass.name}")
        // Set up analytics and remote config while Firebase is not initialized yet
        if (!FirebaseInitializer.initialized) {
            val context = requireContext()
            FirebaseAnalyticsProvider.analyticsLogger = FirebaseAnalytics.getInstance(context)
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // 3600 seconds, so Remote Config fetches at most once an hour.
            settingsBuilder.setMinimumFetchIntervalInSeconds(3600L)
            remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
            remoteConfig.fetch()
            remoteConfig.activate().addOnCompleteListener { }
        }
        // Only a BaseActivity host is kept; under any other activity, baseActivity stays null and
        // every helper that uses it does nothing.
        if (activity is BaseActivity) {
            baseActivity = activity as BaseActivity
        }
        getInitAnalyticsEvent()?.let {
            lifecycleScope.launch {
                sendAnalyticsEvent(it)
            }
        }

        // The AppMetrica event is sent with the YANDEX type rather than the FIREBASE default.
        getInitAnalyticsEventAppMetrica()?.let {
            lifecycleScope.launch {
                sendAnalyticsEvent(it, AnalyticsType.YANDEX)
            }
        }

        // Sends with no event id, which only drains events already waiting in the queue.
        lifecycleScope.launch {
            sendAnalytics()
        }
    }

    override fun onDestroyView() {
        // Runs before super, while view and its window token still exist.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on the activity, so onPause must remove it from that same
        // activity; checkConnection reports the current state right away instead of waiting for
        // the next broadcast.
        baseActivity?.registerReceiver(networkConnectionReceiver, IntentFilter(CONNECTIVITY_ACTION))
        networkConnectionReceiver.checkConnection()
    }

    override fun onPause() {
        baseActivity?.unregisterReceiver(networkConnectionReceiver)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        baseActivity?.let {
            // Points Restring at the locale manager's language, then rewords the host activity's
            // texts in that language.
            Restring.locale = Locale(localeManager.locale.language)
            LocaleManager.rewordActivity(it)
        }
    }

    /**
     * Each event from the view model hides the progress indicator and logs it; nothing is shown to
     * the user.
     */
    open fun observeViewModel() {
        viewModel?.run {
            event.observe(viewLifecycleOwner) {
                hideLoading()
                // Falls back from message to localizedMessage, then to toString, so a null value
                // is logged as "null".
                val msg = it?.message ?: it?.localizedMessage ?: it.toString()
                Timber.e(msg)
            }
        }
    }

    fun sendAnalyticsEvent(
        string: String,
        type: AnalyticsType = AnalyticsType.FIREBASE
    ) {
        sendAnalytics(eventId = string, analyticsType = type)
    }

    fun sendAnalyticsEvent(
        @StringRes stringID: Int,
        type: AnalyticsType = AnalyticsType.FIREBASE
    ) {
        // getString needs the fragment to be attached; the coroutine runs in lifecycleScope, so it
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            val eventName = getString(stringID)
            sendAnalytics(eventId = eventName, analyticsType = type)
        }
    }

    fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    /**
     * Uses the host's animated replace.
     */
    fun replaceFragment(fragment: Fragment) {
        baseActivity?.replaceFragmentAnimated(fragment)
    }

    /**
     * Uses the host's plain replaceFragment; no add transaction is made here.
     */
    fun addFragment(fragment: Fragment) {
        baseActivity?.replaceFragment(fragment)
    }

    /**
     * Adds the fragment on top of the current one inside fragmentRoot, under the given tag; the
     * unnamed back-stack entry lets Back remove it.
     */
    fun addFragmentWithTag(fragment: Fragment, tag: String) {
        baseActivity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(R.id.fragmentRoot, fragment, tag)
            ?.addToBackStack(null)
            ?.commit()
    }

    fun hideAppBar() {
        baseActivity?.clearScrollAndHideBar()
    }

    fun showAppBar() {
        // Restores the scrolling behaviour on the content container so content again sits below
        // the app bar, then shows the bar.
        baseActivity?.binding?.let {
            (it.contentContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                AppBarLayout.ScrollingViewBehavior()
            it.appBar.visibility = View.VISIBLE
        }
    }

    fun setToolbarTitle(@StringRes stringId: Int) {
        baseActivity?.apply {
            setTitle(stringId)
            binding.appBar.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    fun showToolbar() {
        baseActivity?.apply {
            binding.appBar.visibility = View.VISIBLE
            // Makes the toolbar the action bar again; hideToolbar detaches it with null.
            setSupportActionBar(binding.toolbar)
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    fun hideToolbar() {
        baseActivity?.apply {
            setSupportActionBar(null)
            binding.toolbar.visibility = View.GONE
        }
    }

    fun hideToolbarTitle() {
        // Sets an empty title; the toolbar stays visible.
        baseActivity?.title = ""
    }

    fun setBackStackResult(navController: NavController?, key: String, attach: Boolean = true) {
        // Writes to the previous entry, the one that a pop returns to, and does nothing when
        // navController is null.
        navController?.previousBackStackEntry?.savedStateHandle
            ?.set(key, attach)
    }

    open fun observeBaseViewState(viewState: BaseViewState?) {
        // Any other state, including null, is ignored.
        when (viewState) {
            is BaseViewState.Loading -> showLoading()
            is BaseViewState.Error -> {
                hideLoading()
                showMessage(viewState.message)
            }
            else -> {}
        }
    }

    open fun showLoading() {
        baseActivity?.showProgress()
    }

    fun hideLoading() {
        baseActivity?.hideProgress()
    }

    fun showMessage(message: String?, length: Int = Snackbar.LENGTH_SHORT) {
        // The length value is passed as the host's duration, defaulting to a short Snackbar.
        baseActivity?.showMessage(message = message, duration = length)
    }
}
