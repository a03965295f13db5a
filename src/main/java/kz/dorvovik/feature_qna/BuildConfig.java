package kz.dorvovik.feature_qna;

public final class BuildConfig {
}
