package kz.dorvovik.flutter.main;

public final class BuildConfig {
}
