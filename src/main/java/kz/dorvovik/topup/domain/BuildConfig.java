package kz.dorvovik.topup.domain;

public final class BuildConfig {
}
