package kz.dorvovik.code_word.presentation;

public final class BuildConfig {
}
