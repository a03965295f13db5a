package kz.dorvovik.notifications.presentation;

public final class BuildConfig {
}
