package kz.dorvovik.auth.presentation;

public final class BuildConfig {
}
