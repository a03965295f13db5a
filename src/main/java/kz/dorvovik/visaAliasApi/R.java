package kz.dorvovik.visaAliasApi;

public final class R {

    public static final class string {}
}
