package kz.dorvovik.atachbalance.api;

public final class R {
}
