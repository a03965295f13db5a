package kz.dorvovik.dashboard.presentation;

public final class BuildConfig {}
