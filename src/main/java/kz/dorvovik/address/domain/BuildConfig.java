package kz.dorvovik.address.domain;

public final class BuildConfig {
}
