package kz.dorvovik.limits.presentation;

public final class BuildConfig {}
