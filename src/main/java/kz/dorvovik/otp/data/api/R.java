package kz.dorvovik.otp.data.api;

public final class R  {
  private R() {}
}
