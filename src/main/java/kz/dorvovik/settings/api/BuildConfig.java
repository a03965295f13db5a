package kz.dorvovik.settings.api;

public final class BuildConfig {
}
