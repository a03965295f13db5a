package kz.dorvovik.pin.presentation;

public final class BuildConfig {
}
