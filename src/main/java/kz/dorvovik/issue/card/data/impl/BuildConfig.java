package kz.dorvovik.issue.card.data.impl;

public final class BuildConfig {
}
