package kz.dorvovik.database;

public final class BuildConfig {
}
