package kz.dorvovik.auth.domain;

public final class BuildConfig {
}
