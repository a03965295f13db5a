package kz.dorvovik.base_history;

public final class BuildConfig {
}
