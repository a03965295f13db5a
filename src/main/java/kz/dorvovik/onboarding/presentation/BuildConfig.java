package kz.dorvovik.onboarding.presentation;

public final class BuildConfig {
}
