package kz.dorvovik.history.data.api;

public final class BuildConfig {
}
