package kz.dorvovik.google_pay;

public final class BuildConfig {
}
