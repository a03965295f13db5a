package kz.dorvovik.requestToPay.data.impl;

public final class BuildConfig {
}
