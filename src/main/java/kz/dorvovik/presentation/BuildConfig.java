package kz.dorvovik.presentation;

public final class BuildConfig {}
