package kz.dorvovik.notifications.notification_sender;

public final class BuildConfig {
}
