package kz.dorvovik.payments.data.api;

public final class R  {
}
