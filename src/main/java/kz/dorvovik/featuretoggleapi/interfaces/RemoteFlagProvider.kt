/*
 * A marker interface that adds no members to FeatureFlagProvider, so its implementations can be
 * told apart by type.
 */
package kz.dorvovik.featuretoggleapi.interfaces

interface RemoteFlagProvider : FeatureFlagProvider
