package kz.dorvovik.pin.data.impl;

public final class BuildConfig {
}
