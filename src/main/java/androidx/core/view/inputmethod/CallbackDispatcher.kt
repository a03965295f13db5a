/*
 * Routes many unrelated callback interfaces through one class: each instance pairs a target object
 * with an integer kind. Each interface method casts target to the type it needs before acting on
 * it. Methods that branch on kind send any unlisted kind to their else branch. Methods with a
 * single body ignore kind and cast at once, so a target of the wrong type fails with
 * ClassCastException when the callback fires. Whoever builds an instance must pick target and kind
 * to match the interface it is registered as, since no state is kept beyond these two fields.
 */
package androidx.core.view.inputmethod

import kz.dorvovik.R
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils

import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch

import kz.dorvovik.SimplyApplication
import kz.dorvovik.card.presentation.fragment.pin.PinSetFragment
import kz.dorvovik.notifications.presentation.fragments.NotificationsCategoriesFragment
import kz.dorvovik.notifications.presentation.fragments.NotificationsFragment
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.base.navigation.BaseNavigationActivity
import kz.dorvovik.presentation.utils.PinEntryEditText
import kz.dorvovik.referral.presentation.fragments.ReferralFragment

import okhttp3.Call
import okhttp3.EventListener

import timber.log.Timber

/**
 * Shared callback holder: [kind] selects which callback body runs, [target] is the object it acts on.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    KeyEventChannel.EventResponseHandler,
    Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    AccessibilityViewCommand, NavigationBarView.OnItemSelectedListener, ViewUtils.ViewVisitor,
    PinEntryEditText.OnPinEnteredListener,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    EventListener.Factory, InputConnectionCompat.OnCommitContentListener {

    /**
     * Kind 12 reports to a MethodChannel.Result whether the task succeeded, and reports failure as
     * false rather than as an error. Every other kind expects a SimplyApplication and treats the
     * task result as a push token string.
     */
    override fun onComplete(task: Task<Any?>){
        when(kind){
            12 -> {
               target as MethodChannel.Result

                target.success(task.isSuccessful)
            }
            else -> {
                target as SimplyApplication
                if (!task.isSuccessful) {
                    Timber.w("Fetching FCM registration token failed " + task.exception)
                    return
                }
                // A successful task with a null result still triggers an update, with an empty
                // string as the token.
                target.userRepository.updatePushToken(task.result as String? ?: "")
            }
        }

    }

    /**
     * Kind 19 goes to OtpFragment and kind 16 to PinSetFragment, both as a String. Every other
     * kind goes to PinFragment, which receives the CharSequence itself.
     */
    override fun onPinEntered(pin: CharSequence) {
        when(kind){
            19 -> {
                target as OtpFragment
                target.onOtpAttempt(pin.toString())
            }
            16 -> {
                target as PinSetFragment
                target.viewModel.onPinEntered(pin.toString())
            }
            else ->{
                target as PinFragment
                // PinViewModel.onPinEnter runs the step that the current view state calls for.
                target.viewModel.onPinEnter(pin)
            }
        }

    }

    /**
     * Kind 1 drives a NavController directly and builds its own NavOptions. Every other kind
     * treats target as a BaseNavigationActivity, which first tries to return to an existing back
     * stack entry.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(kind){
            1 ->{
                target as NavController

                var popped = false
                val options = NavOptions.Builder()
                options.setLaunchSingleTop(true)
                options.setRestoreState(true)
                // Both the current destination and its parent graph must be non-null here, or the
                // !! operators throw before any navigation happens.
                val currentDestination: NavDestination = target.currentDestination!!
                // Which set of animations is used depends on whether the item resolves to
                // an ActivityNavigator.Destination.
                if (currentDestination.parent!!.findNode(item.itemId) is ActivityNavigator.Destination) {
                    options.setEnterAnim(2130772012)
                    options.setExitAnim(2130772013)
                    options.setPopEnterAnim(2130772014)
                    options.setPopExitAnim(2130772015)
                } else {
                    options.setEnterAnim(2130837539)
                    options.setExitAnim(2130837540)
                    options.setPopEnterAnim(2130837541)
                    options.setPopExitAnim(2130837542)
                }
                // Only items whose order lacks every Menu.CATEGORY_SECONDARY bit get this setPopUpTo call.
                // For example, order 3 gets it, while order 0x30000 skips it.
                if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                    // The arguments pop back to the graph's start destination without removing it
                    // (inclusive false) and save the state of the popped entries, which the
                    // setRestoreState(true) above can later bring back.
                    options.setPopUpTo(
                        target.graph.findStartDestination().id,
                        false,
                        true
                    )
                }
                val navOptions = options.build()
                try {
                    target
                        .navigate(item.itemId, null, navOptions, null)
                    // Only return true if the newly navigated to destination is the same as the
                    // item in the NavigationView
                    val destination = target.currentDestination
                    if (destination != null) {
                        // The new destination counts as a match when the item id is its own id or
                        // the id of any graph containing it. For example, an item whose id names a
                        // nested graph matches after navigating into that graph's start
                        // destination.
                        popped = destination.hierarchy.any { it.id == item.itemId }
                    }
                } catch (e: IllegalArgumentException) {
                    // Ignore if no valid navigation action exists from the current destination
                }
                // False when navigation threw, when there is no current destination afterwards, or
                // when the new destination's hierarchy does not hold the item.
                return popped
            }
            else -> {
                target as BaseNavigationActivity
                // popBackStack with inclusive false succeeds only if an entry for the item is
                // already on the back stack. It then leaves that entry on top, and no new
                // navigation is needed.
                val selected = target.navController.popBackStack(item.itemId, false)
                if (!selected) {
                    val builder = NavOptions.Builder()
                    builder.setLaunchSingleTop(true)
                    // Here inclusive is true, so the start destination itself is popped along with
                    // everything above it. Save state is false, so the popped entries' state is
                    // dropped.
                    builder.setPopUpTo(target.getStartDestinationId(), true, false)
                    val navOptions = builder.build()
                    target.navController
                        .navigate(item.itemId, null, navOptions, null)
                }
                // The item counts as selected whether the back stack was popped to it or this method
                // navigated.
                return true
            }
        }
    }

    /**
     * Returns true as soon as the view is an instance of any class in the target array, checked in
     * array order. An empty array always gives false.
     */
    override fun run(view: View): Boolean {
        (target as Array<Class<*>>).forEach {
            if (it.isInstance(view)) return true
        }
        return false
    }

    @Suppress("INVISIBLE_REFERENCE")
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The drag handle's accessibility action toggles the attached sheet. bottomSheetBehavior
        // must be set whenever interactable is true, or the !! below throws.
        target as BottomSheetDragHandleView
        // When target.interactable is false, the sheet state is left untouched and false is returned.
        return if (!target.interactable) {
            false
        } else {
            val sheetBehavior: BottomSheetBehavior<*> = target.bottomSheetBehavior!!
            // expand is true when the sheet does not fit its contents, which is the case where the
            // half-expanded state is used.
            val expand = !sheetBehavior.isFitToContents
            val currentState = sheetBehavior.state
            // Collapsed with fitToContents true goes to expanded, and with it false to half-expanded.
            // Expanded with fitToContents true goes to collapsed, and with it false to half-expanded.
            // Any other state is decided by target.clickToExpand.
            val newState = if (currentState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (expand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            } else if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                if (expand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            } else {
                if (target.clickToExpand) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
            sheetBehavior.state = newState
            true
        }
    }

    /**
     * Every Call gets the same EventListener instance, so that listener sees the events of all
     * calls made through this factory.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * The result is whatever the critical section yields for the caller. Kind 2 returns cleanUp's
     * value, kind 4 returns the loaded client metrics, and kind 3 and the default return null
     * after their side effects.
     */
    @Suppress("INVISIBLE_REFERENCE")
    override fun execute(): Any? {
        return when(kind){
            2 -> {
                target as EventStore
                target.cleanUp()
            }
            3 -> {
                target as Uploader
                target.clientHealthMetricsStore.resetClientMetrics()
                null
            }
            4 -> {
                target as ClientHealthMetricsStore
                target.loadClientMetrics()
            }
            else ->{
                target as WorkInitializer
                (target.store.loadActiveContexts() as Iterable<TransportContext>).forEach { transportContext ->
                    target.scheduler
                        .schedule(transportContext, 1)
                }
                null
            }
        }

    }

    /**
     * Stores the component from the provider in the proxy's availableNativeComponent, so that
     * later reads through the proxy find it once the deferred dependency resolves.
     */
    @Suppress("INVISIBLE_REFERENCE")
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val localProxy = (target as CrashlyticsNativeComponentDeferredProxy)
        val crashlyticsNativeComponent = provider.get()
        localProxy.availableNativeComponent.set(crashlyticsNativeComponent)
    }

    /**
     * Position 0 becomes the inviter tab, and every other position takes the second title and is
     * stored in referralTab. With three tabs, positions 1 and 2 would both get the second title
     * and referralTab would keep the one configured last. Both branches make the tab view
     * clickable and focusable.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        target as ReferralFragment
        if (position == 0) {
            tab.setText(target.getString(R.string.tab_first_title))
            tab.view.run {
                isClickable = true
                isFocusable = true
            }
            target.inviterTab = tab
        } else {
            tab.setText(target.getString(R.string.tab_second_title))
            tab.view.run {
                isClickable = true
                isFocusable = true
            }
            target.referralTab = tab
        }
    }

    /**
     * Kind 17 reloads the categories through the fragment's view model. Every other kind restarts
     * loading in NotificationsFragment.
     */
    override fun onRefresh() {
        when(kind){
            17 -> {
                (target as NotificationsCategoriesFragment).viewModel.loadCategories()
            }
            else ->{
                (target as NotificationsFragment).initLoading()
            }
        }

    }

    /**
     * On API 25 and higher, with the read URI permission flag set, permission is requested first
     * and the framework InputContentInfo is added to the extras. Otherwise the content goes on
     * with the original opts.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                // If requestPermission() throws, the content is rejected before the view ever sees it.
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return false
                }
                val `object` =
                    (inputContentInfo.unwrap() as InputContentInfo)
                // A copy is made so that the caller's Bundle is not changed by the added key. A
                // null opts gives a fresh empty Bundle.
                val newOpts = if (opts == null) Bundle() else Bundle(opts)
                newOpts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    `object`
                )
                // The extra key passes the unwrapped framework object along with the content to
                // the view's receiver.
                return onCommitContentInternal(inputContentInfo, newOpts, true)
            }
        }
        return onCommitContentInternal(inputContentInfo, opts, true)
    }

    /**
     * Wraps the committed content as a ClipData with one item holding the content URI, tagged as
     * coming from the input method, with the link URI and extras attached. performReceiveContent
     * returns the part of the payload that was not consumed, so this returns true only when
     * nothing is left over and supported is true. Both callers pass true for supported.
     */
    private fun onCommitContentInternal(
        inputContentInfo: InputContentInfoCompat,
        opts: Bundle?,
        supported: Boolean
    ): Boolean {
        val impl = inputContentInfo
        val clip =
            ClipData(impl.description, ClipData.Item(impl.contentUri))
        val builder = ContentInfoCompat.Builder(
            clip,
            ContentInfoCompat.SOURCE_INPUT_METHOD
        )
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(opts)
        val result: ContentInfoCompat? = ViewCompat.performReceiveContent(target as View, builder.build())
        return result == null && supported
    }

    /**
     * Passes the framework's handled flag straight to the target's callback, so a key event left
     * unhandled by the framework is reported as false.
     */
    override fun onFrameworkResponse(handled: Boolean) {
        (target as KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(handled)
    }

    /**
     * Kind 10 only casts its input to ConfigContainer? as a type check and then completes with the
     * FetchResponse target itself. Every other kind sets the installation auth token as a request
     * header on the connection and completes with null.
     */
    override fun then(o: Any?): Task<Any?> = when(kind){
        10 -> {
            target as ConfigFetchHandler.FetchResponse
            o as ConfigContainer?
            Tasks.forResult<Any?>(target)
        }
        else -> {
            target as HttpURLConnection
            o as InstallationTokenResult
            target.setRequestProperty("X-Goog-Firebase-Installations-Auth", o.token)
            Tasks.forResult<Any?>(null)
        }
    }

    /**
     * Kind 8 returns true for a successful task and false for a failed one, attempting to delete
     * the report file on success. The result is true whether or not the delete succeeds. Every
     * other kind releases one count of the latch and returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        return when(kind){
            8 -> {
                target as SessionReportingCoordinator

                if (task.isSuccessful) {
                    val reportWithSessionId =
                        task.result as CrashlyticsReportWithSessionId
                    reportWithSessionId.sessionId
                    val reportFile: File = reportWithSessionId.reportFile
                    if (reportFile.delete()) {
                        reportFile.path
                    } else {
                        reportFile.path
                    }
                    true
                } else {
                    task.exception
                    false
                }
            }
            else -> {
                target as CountDownLatch
                // Each completed task lowers the latch by one, so a thread waiting on the latch
                // proceeds once the count reaches zero.
                target.countDown()
                null
            }
        }

    }

}
