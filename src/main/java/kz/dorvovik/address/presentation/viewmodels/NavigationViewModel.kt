/*
 * Holds navigation state for the address screens and turns navigation requests into one-shot
 * ComposeNavigate events. These events are emitted on a LiveEvent and exposed as read-only
 * LiveData. A stored deepLink changes back navigation into a jump to that link. loadingFlag
 * decides whether a forward link opens as a fragment or as a Compose destination. The companion
 * builds an "ADDRESS" action URI from a start point and the last button deep link.
 */
package kz.dorvovik.address.presentation.viewmodels

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.dorvovik.baseCommon.commoncompose.ComposeNavigate
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.presentation.livedata.LiveEvent
import kz.dorvovik.presentation.platform.BaseViewModel

class NavigationViewModel : BaseViewModel() {
    val deepLink: MutableState<String?> = mutableStateOf(null)
    val inputText: MutableStateFlow<String> = MutableStateFlow("")
    val startPointState: MutableState<String?> = mutableStateOf(null)
    val loadingFlag = MutableStateFlow(false)
    val navigationEvents = LiveEvent<ComposeNavigate>()
    val navigation: LiveData<ComposeNavigate> = navigationEvents

    fun navigateBack() {
        val link = deepLink.value
        // Both null and "" lead to a plain back step. For example, a link of "x" produces
        // NavigateToFragment("x") instead.
        if (link.isNullOrEmpty()) {
            navigationEvents.value = ComposeNavigate.BackFragment
        } else {
            navigationEvents.value = ComposeNavigate.NavigateToFragment(
                deeplink = link
            )
        }
    }

    fun navigateTo(deepLink: String) {
        // asStateFlow only wraps the same value read-only. When it is true the link opens as a
        // fragment, and when it is false it opens as Compose.
        if (loadingFlag.asStateFlow().value) {
            navigationEvents.value = ComposeNavigate.NavigateToFragment(deepLink)
        } else {
            navigationEvents.value = ComposeNavigate.NavigateToCompose(deepLink)
        }
    }

    fun setInputText(text: String) {
        inputText.value = text
    }

    companion object {
        @JvmStatic
        fun buildNavigationUri(startPoint: String, lastDeepLink: String): Uri {
            // These two keys become the action's parameters, and ActionParser turns that action
            // into the returned Uri.
            val params = hashMapOf<String, String>(
                "start_point" to startPoint,
                "last_btn_deeplink" to lastDeepLink
            )
            val action = Action("ADDRESS", params)
            return ActionParser.parseNavigationUri(action)
        }
    }
}
