package kz.dorvovik.feature_mainpage;

public final class BuildConfig {
}
