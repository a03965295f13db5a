package kz.dorvovik.bonus.presentation;

public final class BuildConfig {
}
