package kz.dorvovik.auth.data.api;

public final class R {}
