package kz.dorvovik.common;

public final class R {
    private R() { /* no-op */ }
}
