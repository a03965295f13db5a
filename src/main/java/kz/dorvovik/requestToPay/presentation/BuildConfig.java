package kz.dorvovik.requestToPay.presentation;

public final class BuildConfig {
}
