package kz.dorvovik.card.data.impl;

public final class BuildConfig {}
