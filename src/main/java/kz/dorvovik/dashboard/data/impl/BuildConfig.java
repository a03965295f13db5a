package kz.dorvovik.dashboard.data.impl;

public final class BuildConfig {}
