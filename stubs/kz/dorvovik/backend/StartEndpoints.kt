// Stands in for the bank's backend: the endpoints that the app's start calls (SimplyApplication,
// SplashActivity, AnimationFragment) -- the localized strings (ILocaleApiClient), the feature
// toggles (FeatureToggleApi) and the push token (IUserApiClient) -- with the state they answer from.
package kz.dorvovik.backend

/** The strings the bank holds per locale code ("en", "ru", "kk"), as ILocaleApiClient reads them. */
class LocaleState {
    val strings: MutableMap<String, MutableMap<String, String>> = mutableMapOf(
        "en" to mutableMapOf(
            "onboarding_1_title" to "Your card in your phone",
            "onboarding_1_description" to "Open a card in a few minutes, without visiting a branch",
            "onboarding_2_title" to "Transfers and payments",
            "onboarding_2_description" to "Send money to a card or a phone number and pay for services",
            "onboarding_3_title" to "Everything under control",
            "onboarding_3_description" to "Balance, history and limits on one screen",
            "continue_button" to "Get started",
            "pin_create_pin" to "Enter a PIN",
        ),
        "ru" to mutableMapOf(
            "onboarding_1_title" to "Карта в вашем телефоне",
            "onboarding_1_description" to "Откройте карту за несколько минут, не посещая отделение",
            "onboarding_2_title" to "Переводы и платежи",
            "onboarding_2_description" to "Отправляйте деньги на карту или по номеру телефона и оплачивайте услуги",
            "onboarding_3_title" to "Всё под контролем",
            "onboarding_3_description" to "Баланс, история и лимиты на одном экране",
            "continue_button" to "Начать",
            "pin_create_pin" to "Введите PIN-код",
        ),
        "kk" to mutableMapOf(
            "onboarding_1_title" to "Картаңыз телефоныңызда",
            "onboarding_1_description" to "Бөлімшеге бармай-ақ картаны бірнеше минутта ашыңыз",
            "onboarding_2_title" to "Аударымдар мен төлемдер",
            "onboarding_2_description" to "Ақшаны картаға немесе телефон нөміріне жіберіп, қызметтерге төлеңіз",
            "onboarding_3_title" to "Бәрі бақылауда",
            "onboarding_3_description" to "Баланс, тарих және лимиттер бір экранда",
            "continue_button" to "Бастау",
            "pin_create_pin" to "PIN-кодты енгізіңіз",
        ),
    )
}

/** The feature toggles by key, as FeatureToggleResponse reads them; a key not held is unknown. */
class FeatureState {
    val enabled: MutableMap<String, Boolean> = mutableMapOf(
        "GOOGLE_PAY" to true,
        "VISA_ALIAS_TRANSFER" to true,
        "INTERNATIONAL_TRANSFER" to true,
        "TOPUP_KZ_CARDHOLDER_NAME" to false,
        "TOPUP_3DS_V2" to false,
        "BONUS_TYPE_CLICK_AVAILABLE" to false,
        "VERILIFE_ENABLED" to true,
        "CODE_WORD" to true,
        "REFERRAL_PLATFORM" to true,
        "SHOW_CASE_MIRACLE" to true,
        "SHOW_CASE_CODE_MILLION" to true,
        "SHOW_CASE_REFFERAL" to true,
        "SHOW_CASE_NOTIFICATION" to true,
        "REQUEST_AML_DATA" to true,
    )
}

/** The push token registered for each device id (PushTokenRequestBody). */
class UserState {
    val pushTokens: MutableMap<String, String> = mutableMapOf()
}

fun Routes.startEndpoints(state: BankState) {

    get("mobile/i18n/{locale}") {
        val strings = state.locale.strings[path("locale")]
        if (strings == null) errorAnswer(404, "locale.not_found", "No strings for ${path("locale")}")
        else json(strings)
    }

    get("user/feature") {
        json(state.features.enabled.map { (key, enabled) -> mapOf("key" to key, "enabled" to enabled) })
    }

    get("user/feature/{featureKey}") {
        val key = path("featureKey")
        val enabled = state.features.enabled[key]
        if (enabled == null) errorAnswer(404, "feature.not_found", "No feature $key")
        else json(mapOf("key" to key, "enabled" to enabled))
    }

    post("user/push-token") {
        val sent = body.asJsonObject
        state.user.pushTokens[sent.get("deviceId").asString] = sent.get("pushToken").asString
        json(true)
    }
}
