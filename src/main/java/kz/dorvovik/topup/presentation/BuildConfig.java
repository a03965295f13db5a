package kz.dorvovik.topup.presentation;

public final class BuildConfig {
}
