package kz.dorvovik.bonus.domain;

public final class BuildConfig {
}
