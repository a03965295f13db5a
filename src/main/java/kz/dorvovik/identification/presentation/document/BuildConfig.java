package kz.dorvovik.identification.presentation.document;

public final class BuildConfig {
}
