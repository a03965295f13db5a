package kz.dorvovik.attachbalance.impl;

public final class BuildConfig {
}
