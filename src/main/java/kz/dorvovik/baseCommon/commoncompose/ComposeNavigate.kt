/*
 * Sealed navigation requests; only the compose target allows a null deeplink.
 */
package kz.dorvovik.baseCommon.commoncompose

sealed class ComposeNavigate {

    class NavigateToFragment(val deeplink: String) : ComposeNavigate()

    class NavigateToCompose(val deeplink: String?) : ComposeNavigate()

    object BackFragment : ComposeNavigate()
}
