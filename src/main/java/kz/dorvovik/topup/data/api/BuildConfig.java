package kz.dorvovik.topup.data.api;

public final class BuildConfig {
}
