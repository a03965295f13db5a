package kz.dorvovik.history.data.impl;

public final class BuildConfig {
}
