package kz.dorvovik.notifications.domain;

public final class BuildConfig {
}
