package kz.dorvovik.identification.presentation.profile;

public final class BuildConfig {
}
