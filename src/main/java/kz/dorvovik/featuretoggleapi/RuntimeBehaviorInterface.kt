/*
 * A contract for resolving a feature to a Boolean in a suspending call and for receiving
 * behavior-change notices.
 */
package kz.dorvovik.featuretoggleapi

import kz.dorvovik.featuretoggleapi.interfaces.Feature

interface RuntimeBehaviorInterface {
    suspend fun handleFeature(feature: Feature): Boolean
    fun onBehaviorChanged()
}
