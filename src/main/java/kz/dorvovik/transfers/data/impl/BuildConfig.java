package kz.dorvovik.transfers.data.impl;

public final class BuildConfig {
}
