package kz.dorvovik.address.presentation;

public final class BuildConfig {
}
