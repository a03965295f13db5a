package kz.dorvovik.settings.presentation;

public final class BuildConfig {
}
