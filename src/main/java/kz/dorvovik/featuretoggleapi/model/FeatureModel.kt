/*
 * An immutable holder for a flag's key and state, with an optional nullable cause key and message.
 */
package kz.dorvovik.featuretoggleapi.model

class FeatureModel(
    val key: String,
    val enabled: Boolean,
    val causeKey: String?,
    val causeMessage: String?
)
