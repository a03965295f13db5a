package kz.dorvovik.payments.data.impl;

public final class BuildConfig {
}
