package kz.dorvovik.developer_page;

public final class BuildConfig {
}
