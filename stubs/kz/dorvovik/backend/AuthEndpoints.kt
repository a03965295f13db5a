// Stands in for the bank's backend: the log-in endpoints (IAuthV2ApiClient) that AuthFragment,
// AuthOtpFragment and PasswordFragment call through AuthViewModelV2 -- the start of a log-in,
// which asks for an SMS code or, for a number that has one, the password; the code's check and
// its resend; the password's check; and the confirmation that issues the tokens.
package kz.dorvovik.backend

import java.security.SecureRandom
import java.util.UUID

/** The log-ins in progress, the codes sent, the passwords held and the tokens issued. */
class AuthState {

    /** A log-in started by POST /v2/auth/mfa: its factor (OTP or PASSWORD) and whether it passed. */
    class Session(val id: String, val phone: String, val activationId: String, val factor: String) {
        var passed = false
    }

    /** Numbers that log in with a password rather than an SMS code, with their passwords. */
    val passwords: MutableMap<String, String> = mutableMapOf("77077654321" to "Summer2024")

    /** The SMS codes: their length, lifetime (seconds) and tries, as the code screen reads them. */
    val codeLength = 4
    val codeLifetime = 60
    val codeAttempts = 3

    val sessions: MutableMap<String, Session> = mutableMapOf()

    /** The last code sent to each phone number (what its SMS carried). */
    val sentCodes: MutableMap<String, String> = mutableMapOf()

    /** The tokens issued by a confirmed log-in, each with its phone number. */
    val accessTokens: MutableMap<String, String> = mutableMapOf()
    val refreshTokens: MutableMap<String, String> = mutableMapOf()

    private val random = SecureRandom()

    fun sendCode(phone: String) {
        sentCodes[phone] = (1..codeLength).joinToString("") { random.nextInt(10).toString() }
    }

    fun byActivation(activationId: String): Session? = sessions.values.find { it.activationId == activationId }
}

fun Routes.authEndpoints(state: BankState) {
    val auth = state.auth

    post("/v2/auth/mfa") {
        val phone = body.asJsonObject.get("username").asString
        val factor = if (phone in auth.passwords) "PASSWORD" else "OTP"
        val session = AuthState.Session(UUID.randomUUID().toString(), phone, UUID.randomUUID().toString(), factor)
        auth.sessions[session.id] = session
        val data = mutableMapOf<String, Any>("uid" to session.activationId)
        if (factor == "OTP") {
            auth.sendCode(phone)
            data += mapOf("length" to auth.codeLength, "lifeTime" to auth.codeLifetime, "maxAttempts" to auth.codeAttempts)
        }
        json(mapOf("authSessionId" to session.id, "nextFactor" to mapOf("key" to factor, "actionRequired" to true, "data" to data)))
    }

    post("/v2/mfa/otp-session/activation/{activationId}/activate") {
        val session = auth.byActivation(path("activationId"))
        when {
            session == null || session.factor != "OTP" -> errorAnswer(404, "otp.not_found", "No code was sent for this log-in")
            auth.sentCodes[session.phone] != body.asJsonObject.get("code").asString ->
                errorAnswer(400, "otp.invalid", "The code is wrong")
            else -> {
                session.passed = true
                auth.sentCodes.remove(session.phone)
                json(true)
            }
        }
    }

    post("/v2/mfa/otp-session/activation/{activationId}/resend") {
        val session = auth.byActivation(path("activationId"))
        if (session == null || session.factor != "OTP") errorAnswer(404, "otp.not_found", "No code was sent for this log-in")
        else {
            auth.sendCode(session.phone)
            json(mapOf("length" to auth.codeLength, "attemptCount" to auth.codeAttempts, "lifeTime" to auth.codeLifetime))
        }
    }

    post("/v2/auth/mfa/password/{activationId}") {
        val session = auth.byActivation(path("activationId"))
        when {
            session == null || session.factor != "PASSWORD" -> errorAnswer(404, "password.not_found", "This log-in asks for no password")
            auth.passwords[session.phone] != body.asJsonObject.get("password").asString ->
                errorAnswer(400, "password.invalid", "The password is wrong")
            else -> {
                session.passed = true
                json(true)
            }
        }
    }

    post("/v2/auth/mfa/confirm") {
        val session = auth.sessions[body.asJsonObject.get("authSessionId").asString]
        if (session == null || !session.passed) errorAnswer(401, "auth.not_passed", "The log-in has not passed its factor")
        else {
            auth.sessions.remove(session.id)
            val access = UUID.randomUUID().toString()
            val refresh = UUID.randomUUID().toString()
            auth.accessTokens[access] = session.phone
            auth.refreshTokens[refresh] = session.phone
            json(mapOf("authSessionId" to session.id,
                "token" to mapOf("accessToken" to access, "refreshToken" to refresh, "scopes" to listOf("USER"))))
        }
    }
}
