package kz.dorvovik.limits.impl;

public final class BuildConfig {}
