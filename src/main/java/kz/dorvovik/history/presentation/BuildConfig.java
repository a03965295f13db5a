package kz.dorvovik.history.presentation;

public final class BuildConfig {
}
