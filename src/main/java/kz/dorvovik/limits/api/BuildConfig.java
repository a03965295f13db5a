package kz.dorvovik.limits.api;

public final class BuildConfig {}
