package kz.dorvovik.feature_analytics;

public final class BuildConfig {
}
