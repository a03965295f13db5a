package kz.dorvovik.history.domain;

public final class BuildConfig {
}
