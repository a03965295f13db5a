package kz.dorvovik.pin.domain;

public final class BuildConfig {
}
