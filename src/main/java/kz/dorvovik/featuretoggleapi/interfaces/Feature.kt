package kz.dorvovik.featuretoggleapi.interfaces

interface Feature {
    val key: String
    /**
     * FeatureFlag resolves this from enabled, falling back to defaultValue.
     */
    val isEnabled: Boolean
}
