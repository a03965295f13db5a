package kz.dorvovik.contacts.presentation;

public final class BuildConfig {}
