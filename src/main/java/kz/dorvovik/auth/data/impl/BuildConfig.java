package kz.dorvovik.auth.data.impl;

public final class BuildConfig {
}
