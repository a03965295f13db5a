package kz.dorvovik.payments.presentation;

public final class BuildConfig {
}
