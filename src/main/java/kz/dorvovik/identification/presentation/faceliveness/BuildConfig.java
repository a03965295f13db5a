package kz.dorvovik.identification.presentation.faceliveness;

public final class BuildConfig {
}
