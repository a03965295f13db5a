package kz.dorvovik.featuretoggleapi;

public final class BuildConfig {
}
