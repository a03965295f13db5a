package kz.dorvovik.topup.data.impl;

public final class BuildConfig {
}
