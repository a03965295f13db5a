package kz.dorvovik.featuretoggleapi;

public final class R {
}
