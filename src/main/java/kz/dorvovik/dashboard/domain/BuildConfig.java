package kz.dorvovik.dashboard.domain;

public final class BuildConfig {}
