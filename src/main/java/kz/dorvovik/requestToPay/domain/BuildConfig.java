package kz.dorvovik.requestToPay.domain;

public final class BuildConfig {
}
