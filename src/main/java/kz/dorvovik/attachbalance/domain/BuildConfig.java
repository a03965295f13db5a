package kz.dorvovik.attachbalance.domain;

public final class BuildConfig {
}
