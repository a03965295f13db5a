package kz.dorvovik.contacts.impl;

public final class BuildConfig {}
