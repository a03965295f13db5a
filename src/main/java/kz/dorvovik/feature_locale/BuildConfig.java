package kz.dorvovik.feature_locale;

public final class BuildConfig {
}
