package androidx.core.view.inputmethod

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
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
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
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils

import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch

import kz.dorvovik.SimplyApplication
import kz.dorvovik.card.presentation.fragment.pin.PinSetFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.notifications.presentation.fragments.NotificationsCategoriesFragment
import kz.dorvovik.notifications.presentation.fragments.NotificationsFragment
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.pin.presentation.viewmodel.PinViewModel
import kz.dorvovik.pin.presentation.viewmodel.state.PinVS
import kz.dorvovik.presentation.base.navigation.BaseNavigationActivity
import kz.dorvovik.presentation.platform.BaseViewState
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
     * Kind 12 reports task success as a Boolean to the target. Every other kind treats the target
     * as SimplyApplication.
     */
    override fun onComplete(task: Task<Any?>){
        when(kind){
            12 -> {
               target as MethodChannel.Result

                target.c(task.isSuccessful)
            }
            else -> {
                target as SimplyApplication
                // A failed task is only logged and the repository is left alone. On success, a
                // null token is passed on as an empty string.
                if (!task.isSuccessful) {
                    Timber.l("Fetching FCM registration token failed " + task.exception)
                    return
                }
                (target.userRepositoryLazy.value as UserRepository).updateFcmToken(task.result as String? ?: "")
            }
        }

    }

    /**
     * Kind 19 hands the entry to OtpFragment and kind 16 to PinSetFragment. Every other kind runs
     * the PinFragment state flow.
     */
    override fun onPinEntered(pin: CharSequence) {
        when(kind){
            19 -> {
                target as OtpFragment
                target.onOtpEntered(pin.toString())
            }
            16 -> {
                target as PinSetFragment
                target.viewModel.submitPin(pin.toString())
            }
            else ->{
                target as PinFragment
                val viewModel: PinViewModel = target.viewModel
                val pinString = pin.toString()
                val viewState = viewModel.viewState
                // The next step depends on the current view state. A null state, or any state
                // other than the four checked below, leaves everything unchanged.
                val state = viewState.e() as BaseViewState?
                if (state is PinVS.NewPinCode) {
                    // First entry of a new PIN: remember it and ask for confirmation
                    viewModel.newPin = pinString
                    viewState.k(PinVS.RepeatNewPinCode(true))
                } else {
                    val pinRepository: PinRepository = viewModel.pinRepository
                    if (state is PinVS.RepeatNewPinCode) {
                        // Only a match with newPin is saved. A mismatch keeps newPin as it is and
                        // shows the repeat error, so the next entry is compared against the same
                        // value.
                        if (pinString == viewModel.newPin) {
                            pinRepository.savePin(pinString)
                            viewModel.onPinConfirmed()
                        } else {
                            viewState.k(PinVS.ErrorRepeatNewPinCode)
                        }
                    } else if (state is PinVS.AuthPinCode) {
                        if (pinString == pinRepository.loadPin()) {
                            viewModel.onPinConfirmed()
                        } else {
                            viewState.k(PinVS.ErrorAuthPinCode)
                        }
                    } else if (state is PinVS.ChangeAuthPinCode) {
                        if (pinString == pinRepository.loadPin()) {
                            // Once the current PIN is verified in change mode, the flow restarts
                            // at NewPinCode, so the new PIN still has to pass the repeat check
                            // before it is saved.
                            viewState.k(PinVS.NewPinCode)
                        } else {
                            viewState.k(PinVS.ErrorChangeAuthPinCode)
                        }
                    }
                }
            }
        }

    }

    /**
     * Kind 1 acts on a NavController. Every other kind acts on a BaseNavigationActivity.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when(kind){
            1 ->{
                target as NavController

                var popped = false
                val options = NavOptions.Builder()
                options.a = true
                options.b = true
                val currentDestination: NavDestination = target.h()!!
                // Which set of g through j values is used depends on whether the item resolves to
                // an ActivityNavigator.Destination.
                if (currentDestination.b!!.q(item.itemId, true) is ActivityNavigator.Destination) {
                    options.g = 2130772012
                    options.h = 2130772013
                    options.i = 2130772014
                    options.j = 2130772015
                } else {
                    options.g = 2130837539
                    options.h = 2130837540
                    options.i = 2130837541
                    options.j = 2130837542
                }
                // Only items whose order lacks every Menu.CATEGORY_SECONDARY bit get this b call.
                // For example, order 3 gets it, while order 0x30000 skips it.
                if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                    options.b(
                        NavGraph.a(target.j()).h,
                        false,
                        true
                    )
                }
                val navOptions = options.a()
                try {
                    target
                        .n(item.itemId, null, navOptions, null)
                    // Only return true if the newly navigated to destination is the same as the
                    // item in the NavigationView
                    val destination = target.h()
                    if (destination != null) {
                        popped = NavigationUI.a(destination, item.itemId)
                    }
                } catch (e: IllegalArgumentException) {
                    // Ignore if no valid navigation action exists from the current destination
                }
                // False when navigation threw, when there is no current destination afterwards, or
                // when NavigationUI.a does not match the new destination to the item.
                return popped
            }
            else -> {
                target as BaseNavigationActivity
                val selected = target.getNavController().v(item.itemId, false)
                if (!selected) {
                    val builder = NavOptions.Builder()
                    builder.a = true
                    builder.b(target.getStartDestinationId(), true, false)
                    val navOptions = builder.a()
                    target.getNavController()
                        .n(item.itemId, null, navOptions, null)
                }
                // Inverts v's result, so the item counts as selected only when this method
                // navigated.
                return !selected
            }
        }
    }

    override fun d(view: View): Boolean {
        (target as Array<Class<*>>).forEach {
            // Returns on the first class the view is an instance of. An empty array yields false.
            if (it.isInstance(view)) return true
        }
        return false
    }

    override fun a(view: View): Boolean {
        target as BottomSheetDragHandleView
        // When target.f is false, the sheet state is left untouched and false is returned.
        return if (!target.f) {
            false
        } else {
            val sheetBehavior: BottomSheetBehavior<*> = target.d
            val expand = !sheetBehavior.b
            val currentState = sheetBehavior.L
            // Collapsed with b true goes to expanded, and with b false to half-expanded. Expanded
            // with b true goes to collapsed, and with b false to half-expanded. Any other state is
            // decided by target.g.
            val newState = if (currentState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (expand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
            } else if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                if (expand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            } else {
                if (target.g) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
            sheetBehavior.a(newState)
            true
        }
    }

    /**
     * Every call gets the same listener instance, so its callbacks receive events from all calls.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun execute(): Any? {
        // Kinds 2 and 4 return the store's result. Kind 3 and every other kind return null.
        return when(kind){
            2 -> {
                target as EventStore
                target.i()
            }
            3 -> {
                target as Uploader
                target.i.a()
                null
            }
            4 -> {
                target as ClientHealthMetricsStore
                target.c()
            }
            else ->{
                target as WorkInitializer
                (target.b.I() as Iterable<TransportContext>).forEach { transportContext ->
                    target.c
                        .a(transportContext, 1)
                }
                null
            }
        }

    }

    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        val localProxy = (target as CrashlyticsNativeComponentDeferredProxy)
        val crashlyticsNativeComponent = provider.get()
        localProxy.b.set(crashlyticsNativeComponent)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        target as ReferralFragment
        // Position 0 becomes the inviter tab and every other position the referral tab. With more
        // than two tabs, referralTab ends up holding the last one configured.
        if (position == 0) {
            tab.a(target.getString(2132017726))
            tab.g.run {
                isClickable = true
                isFocusable = true
            }
            target.inviterTab = tab
        } else {
            tab.a(target.getString(2132017727))
            tab.g.run {
                isClickable = true
                isFocusable = true
            }
            target.referralTab = tab
        }
    }

    /**
     * Kind 17 refreshes the categories fragment. Every other kind reloads the notifications
     * fragment.
     */
    override fun onRefresh() {
        when(kind){
            17 -> {
                NotificationsCategoriesFragment.refresh(target as NotificationsCategoriesFragment)
            }
            else ->{
                NotificationsFragment.reloadLoading(target as NotificationsFragment)
            }
        }

    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Below API 25, or without the read-permission flag, opts are passed through unchanged.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                // If b() throws, the content is rejected before the view ever sees it.
                try {
                    inputContentInfo.a.b()
                } catch (e: Exception) {
                    return false
                }
                val `object` =
                    (inputContentInfo.a.d() as InputContentInfo)
                // The extra goes on a copy, so the caller's Bundle is never modified.
                val newOpts = if (opts == null) Bundle() else Bundle(opts)
                newOpts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    `object`
                )
                return onCommitContentInternal(inputContentInfo, newOpts, true)
            }
        }
        return onCommitContentInternal(inputContentInfo, opts, true)
    }

    private fun onCommitContentInternal(
        inputContentInfo: InputContentInfoCompat,
        opts: Bundle?,
        supported: Boolean
    ): Boolean {
        val impl = inputContentInfo.a
        val clip =
            ClipData(impl.description, ClipData.Item(impl.a()))
        val builder = ContentInfoCompat.Builder(
            clip,
            ContentInfoCompat.SOURCE_INPUT_METHOD
        )
        builder.d(impl.c())
        builder.b(opts)
        val result: ContentInfoCompat? = ViewCompat.O(target as View, builder.a())
        // True only when the view consumed all content and left no remainder. Every caller passes
        // supported as true.
        return result == null && supported
    }

    override fun onFrameworkResponse(handled: Boolean) {
        (target as KeyboardManager.Responder.OnKeyEventHandledCallback).a(handled)
    }

    /**
     * Kind 10 resolves to the fetch response itself. Every other kind sets the auth header and
     * resolves to null.
     */
    override fun then(o: Any?): Task<Any?> = when(kind){
        10 -> {
            target as ConfigFetchHandler.FetchResponse
            // This cast only checks the type. The config value is not used.
            o as ConfigContainer?
            Tasks.forResult<Any?>(target)
        }
        else -> {
            target as HttpURLConnection
            o as InstallationTokenResult
            // HttpURLConnection rejects request properties once it is connected, so this has to
            // run before the connection is opened.
            target.setRequestProperty("X-Goog-Firebase-Installations-Auth", o.a())
            Tasks.forResult<Any?>(null)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 8 reports session upload results. Every other kind only releases a latch.
        return when(kind){
            8 -> {
                target as SessionReportingCoordinator

                // Returns true for a successful task whether or not the report file was deleted,
                // and false otherwise.
                if (task.isSuccessful) {
                    val reportWithSessionId =
                        task.result as CrashlyticsReportWithSessionId
                    reportWithSessionId.c()
                    val reportFile: File = reportWithSessionId.b()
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
                // Counts down whatever the task outcome, so a thread waiting on the latch is
                // released on failure as well.
                target.countDown()
                null
            }
        }

    }

}
