package kz.dorvovik.pin.data.api;

public final class R {
}
