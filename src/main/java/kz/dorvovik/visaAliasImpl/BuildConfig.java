package kz.dorvovik.visaAliasImpl;

public final class BuildConfig {}
