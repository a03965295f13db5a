/*
 * Exposes the RemoteConfig.isWhyOpenCard flag as a no-argument function that returns its result as
 * Any?.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.feature_analytics.RemoteConfig

private object VirtualCardViewModelRemoteConfigValue : Function0<Any?> {
    public override operator fun invoke(): Any? = RemoteConfig.isWhyOpenCard()
}
