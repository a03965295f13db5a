package kz.dorvovik.settings.domain;

public final class BuildConfig {
}
