package kz.dorvovik.card.presentation;

public final class BuildConfig {}
