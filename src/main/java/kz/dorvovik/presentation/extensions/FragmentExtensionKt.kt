package kz.dorvovik.presentation.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import kz.dorvovik.presentation.base.BaseFragment
import kz.dorvovik.presentation.base.adapter.ShimmerAdapter

/**
 * Does nothing when controller is null or has no current back stack entry; the observer's
 * lifecycle owner is the current back stack entry.
 */
fun BaseFragment.observeBackStackResult(
    controller: NavController?,
    key: String
) {
    controller?.let { navController ->
        navController.currentBackStackEntry?.apply {
            savedStateHandle
                .getLiveData<Boolean>(key)
                .observe(this) { result ->
                    setBackStackResult(navController, key, result)
                    // Called after every delivered result, right after it is forwarded.
                    navController.popBackStack()
                }

        }
    }
}

/**
 * Same observation as observeBackStackResult, but each result goes to callback and
 * navController.popBackStack() is not called.
 */
fun BaseFragment.observeBackStackResultWithCallback(
    controller: NavController?,
    key: String,
    callback: (Boolean) -> Unit
) {
    controller?.let { navController ->
        navController.currentBackStackEntry?.apply {
            savedStateHandle
                .getLiveData<Boolean>(key)
                .observe(this) { result ->
                    setBackStackResult(navController, key, result)
                    callback(result)
                }

        }
    }
}

fun Fragment.showToast(text: String?) {
    // Silently skipped when the fragment is not attached and has no context.
    context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}

fun createShimmerAdapter(
    viewHolderLayout: Int,
    itemCount: Int
): ShimmerAdapter {
    return ShimmerAdapter(
        listOf(viewHolderLayout),
        itemCount
    )
}
