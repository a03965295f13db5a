package kz.dorvovik.transfers.data.api;

public final class BuildConfig {
}
