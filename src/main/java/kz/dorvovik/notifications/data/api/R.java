package kz.dorvovik.notifications.data.api;

public final class R {
    private R() {
    }
}
