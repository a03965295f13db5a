package kz.dorvovik.featuretoggleimpl;

public final class BuildConfig {
}
