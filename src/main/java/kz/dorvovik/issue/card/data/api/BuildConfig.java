package kz.dorvovik.issue.card.data.api;

public final class BuildConfig {
}
