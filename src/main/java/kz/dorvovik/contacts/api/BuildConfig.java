package kz.dorvovik.contacts.api;

public final class BuildConfig {}
