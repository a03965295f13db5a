package kz.dorvovik.card.data.api;

public final class BuildConfig {}
