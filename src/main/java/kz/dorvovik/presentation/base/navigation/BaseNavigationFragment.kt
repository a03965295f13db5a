/*
 * Base fragment that finds the activity's NavHostFragment, passes results between back stack
 * entries and sets up back press handling. setNavigationResult writes into the previous entry's
 * saved state, and the screen there reads the same key from its own current entry through
 * getNavigationResult. Back press callbacks are registered in onActivityCreated and bound to the
 * view lifecycle.
 */
package kz.dorvovik.presentation.base.navigation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dorvovik.R
import kz.dorvovik.presentation.base.BaseFragment

open class BaseNavigationFragment(@LayoutRes layoutResId: Int?) : BaseFragment(layoutResId) {

    /**
     * Provides the current [NavController]. This could be used inside [onActivityCreated],
     * [BaseFragment.onViewCreated] or later.
     */
    val navController: NavController?
        get() = (baseActivity?.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) as? NavHostFragment)
            ?.navController

    /**
     * Provides a [MutableLiveData] with the navigation result for [key]
     */
    fun <R> getNavigationResult(
        key: String
    ): MutableLiveData<R>? {
        // Returns null when any link is missing, such as no attached BaseActivity or no current
        // entry.
        return navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData(key)
    }

    /**
     * Sets a navigation result for [key].
     */
    fun <R> setNavigationResult(
        key: String,
        result: R
    ): Unit? {
        // Writes to the entry below the current one, so the screen that opened this one receives
        // the value.
        return navController
            ?.previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, result)
    }

    /**
     * Indicates whether the current [Fragment] is the root within a navigation neighborhood.
     */
    open val isRootFragment = false

    /**
     * Read only once, in onActivityCreated, so a later assignment has no effect.
     */
    open val onBackPressedOverrideCallback: (() -> Unit)? = null

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val overrideCallback = onBackPressedOverrideCallback
        if (overrideCallback != null) {
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        overrideCallback.invoke()
                    }
                }
            )
        }
        // This callback is added after the override callback, so it runs when both exist, because
        // the dispatcher calls the most recently added enabled callback.
        if (isRootFragment) {
            var armedToExit = true
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (armedToExit) {
                        true -> {
                            showMessage(getString(R.string.core_press_back_again))
                            armedToExit = false
                        }
                        else -> baseActivity?.finishAndRemoveTask()
                    }
                    // Each press starts its own rearm timer. For example, a press at 0 s warns and
                    // disarms, a second press at 1 s finishes the task, and with no second press
                    // the flag is true again at 3 s.
                    lifecycleScope.launch {
                        // Reset back press
                        delay(3000)
                        armedToExit = true
                    }
                }
            })
        }
    }
}
