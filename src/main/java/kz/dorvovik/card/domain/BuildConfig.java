package kz.dorvovik.card.domain;

public final class BuildConfig {}
