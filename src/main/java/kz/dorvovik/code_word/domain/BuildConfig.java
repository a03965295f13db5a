package kz.dorvovik.code_word.domain;

public final class BuildConfig {
}
