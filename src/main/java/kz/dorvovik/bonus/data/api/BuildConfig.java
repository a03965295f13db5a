package kz.dorvovik.bonus.data.api;

public final class BuildConfig {
}
