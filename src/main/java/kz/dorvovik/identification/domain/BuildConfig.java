package kz.dorvovik.identification.domain;

public final class BuildConfig {
}
