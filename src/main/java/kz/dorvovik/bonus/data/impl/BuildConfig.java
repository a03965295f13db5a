package kz.dorvovik.bonus.data.impl;

public final class BuildConfig {
}
