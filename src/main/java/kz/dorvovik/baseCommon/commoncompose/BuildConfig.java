package kz.dorvovik.baseCommon.commoncompose;

public final class BuildConfig {
}
