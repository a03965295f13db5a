package kz.dorvovik.issue.card.domain;

public final class BuildConfig {
}
