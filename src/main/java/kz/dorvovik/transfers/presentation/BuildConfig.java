package kz.dorvovik.transfers.presentation;

public final class BuildConfig {
}
