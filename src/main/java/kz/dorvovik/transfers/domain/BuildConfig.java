package kz.dorvovik.transfers.domain;

public final class BuildConfig {
}
