package kz.dorvovik.visaAliasApi;

public final class BuildConfig {}
