package kz.dorvovik.dashboard.data.api;

public final class BuildConfig {}
