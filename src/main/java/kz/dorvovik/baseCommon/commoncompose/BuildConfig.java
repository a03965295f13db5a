package kz.dorvovik.basecommon.commoncompose;

public final class BuildConfig {
}
