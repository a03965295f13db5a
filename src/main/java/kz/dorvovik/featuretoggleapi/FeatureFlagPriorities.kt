/*
 * Orders flag sources by integer value, from MIN_PRIORITY at 1 up to TEST_PRIORITY at 4.
 */
package kz.dorvovik.featuretoggleapi

enum class FeatureFlagPriorities(val value: Int) {
    MIN_PRIORITY(1),
    MEDIUM_PRIORITY(2),
    MAX_PRIORITY(3),
    TEST_PRIORITY(4);
}
