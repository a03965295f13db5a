package kz.dorvovik.otp.domain;

public final class BuildConfig {
}
