package kz.dorvovik.settings.impl;

public final class BuildConfig {
}
