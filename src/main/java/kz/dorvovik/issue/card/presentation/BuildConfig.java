package kz.dorvovik.issue.card.presentation;

public final class BuildConfig {
}
