/*
 * Lists the app's feature toggles, each with a lookup key, a mutable nullable override and a fixed
 * default.
 */
package kz.dorvovik.featuretoggleapi

import kz.dorvovik.featuretoggleapi.interfaces.Feature

/**
 * Enum entries are singletons, so assigning enabled changes the value seen everywhere in the
 * process.
 */
enum class  FeatureFlag(
    override val key: String,
    var enabled: Boolean?,
    val defaultValue: Boolean
) : Feature {
    GOOGLE_PAY("GOOGLE_PAY", true, true),
    VISA_ALIAS_TRANSFER("VISA_ALIAS_TRANSFER", true, true),
    INTERNATIONAL_TRANSFER("INTERNATIONAL_TRANSFER", true, true),
    CARD_HOLDER_NAME("TOPUP_KZ_CARDHOLDER_NAME", false, false),
    TOPUP_3DS_V2("TOPUP_3DS_V2", false, false),
    SUPER_POWER("BEELINE_SUPERPOWER", null, false),
    BONUS_TYPE_CLICK_AVAILABLE("BONUS_TYPE_CLICK_AVAILABLE", null, false),
    /**
     * The key need not match the constant name, as here, so lookups must go through key.
     */
    LIVELINESS_CHECK("VERILIFE_ENABLED", true, true),
    CODE_WORD("CODE_WORD", true, true),
    REFERRAL_PLATFORM("REFERRAL_PLATFORM", true, true),
    SHOW_CASE_MIRACLE("SHOW_CASE_MIRACLE", true, true),
    SHOW_CASE_CODE_MILLION("SHOW_CASE_CODE_MILLION", true, true),
    SHOW_CASE_REFFERAL("SHOW_CASE_REFFERAL", true, true),
    SHOW_CASE_NOTIFICATION("SHOW_CASE_NOTIFICATION", true, true),
    REQUEST_AML_DATA("REQUEST_AML_DATA", true, true);
    /**
     * A null override falls back to the default, so SUPER_POWER returns false until enabled is
     * set.
     */
    override fun isEnabled(): Boolean = enabled ?: defaultValue

    companion object
}
