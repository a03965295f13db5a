package kz.dorvovik.address.data.impl;

public final class BuildConfig {
}
