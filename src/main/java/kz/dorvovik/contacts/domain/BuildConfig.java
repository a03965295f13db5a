package kz.dorvovik.contacts.domain;

public final class BuildConfig {}
