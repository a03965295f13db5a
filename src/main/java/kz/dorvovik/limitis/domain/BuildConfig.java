package kz.dorvovik.limitis.domain;

public final class BuildConfig {}
