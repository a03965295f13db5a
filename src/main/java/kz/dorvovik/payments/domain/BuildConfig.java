package kz.dorvovik.payments.domain;

public final class BuildConfig {
}
