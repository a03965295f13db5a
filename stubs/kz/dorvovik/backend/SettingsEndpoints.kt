// Stands in for the bank's backend: what the profile tab (SettingsFragment, SettingsViewModel)
// calls -- the user's settings, push and language (ISettingsApiClient), the hint on the
// identification levels (IIdentificationApiClient.getUserRoleHint) -- and the log-off that the
// profile's "exit" and the third wrong PIN send (IAuthV2ApiClient.logoffMfa).
package kz.dorvovik.backend

/** Each user's settings as the bank holds them, and the log-offs it was sent. */
class SettingsState {

    /** Push on or off and the language code (RU, EN, KZ) that the app sent last. */
    class Settings {
        var pushEnabled = true
        var language = "RU"
    }

    val users: MutableMap<String, Settings> = mutableMapOf()

    /** The phone numbers whose sessions a log-off ended. */
    val loggedOff: MutableList<String> = mutableListOf()

    /** What each identification level allows, as the status card's hint shows it. */
    val roleHints: Map<String, String> = mapOf(
        "NO" to "Transfers and payments up to 50 000 ₸ a month",
        "PART" to "Transfers and payments up to 500 000 ₸ a month",
        "FULL" to "Transfers and payments without a monthly limit",
    )

    fun of(phone: String): Settings = users.getOrPut(phone) { Settings() }
}

fun Routes.settingsEndpoints(state: BankState) {
    val settings = state.settings

    get("user/settings") {
        val user = user(state) ?: return@get unauthorized()
        val held = settings.of(user.phone)
        json(mapOf("pushEnabled" to held.pushEnabled, "language" to held.language))
    }

    post("user/settings") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val language = request.get("language")?.takeUnless { it.isJsonNull }?.asString
        if (language !in listOf("RU", "EN", "KZ")) return@post errorAnswer(400, "settings.language", "No language $language")
        val held = settings.of(user.phone)
        held.language = language!!
        request.get("pushEnabled")?.takeUnless { it.isJsonNull }?.let { held.pushEnabled = it.asBoolean }
        json(true)
    }

    get("user/identification/role/hint") {
        user(state) ?: return@get unauthorized()
        json(settings.roleHints.map { (role, text) ->
            mapOf("role" to role, "maxAmounts" to emptyList<Any>(),
                "descriptions" to listOf(mapOf("active" to true, "description" to mapOf("key" to "role_hint_$role", "message" to text))))
        })
    }

    post("/v2/auth/mfa/logoff") {
        val phone = state.auth.refreshTokens.remove(body.asJsonObject.get("refreshToken").asString)
            ?: return@post unauthorized()
        // every token of the user ends with the session
        state.auth.accessTokens.values.removeAll { it == phone }
        state.auth.refreshTokens.values.removeAll { it == phone }
        settings.loggedOff += phone
        json(true)
    }
}
