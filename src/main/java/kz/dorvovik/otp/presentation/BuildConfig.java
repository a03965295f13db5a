package kz.dorvovik.otp.presentation;

public final class BuildConfig {
}
