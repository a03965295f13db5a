package kz.dorvovik.requestToPay.data.api;

public final class BuildConfig {
}
