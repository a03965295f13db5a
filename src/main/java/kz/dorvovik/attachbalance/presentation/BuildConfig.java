package kz.dorvovik.attachbalance.presentation;

public final class BuildConfig {
}
