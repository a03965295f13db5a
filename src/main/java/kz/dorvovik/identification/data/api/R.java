package kz.dorvovik.identification.data.api;

public final class R {
    private R() {
    }
}
