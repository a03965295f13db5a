package kz.dorvovik.network;

public final class BuildConfig {}
