// Stands in for the bank's backend: a logged-in user's session -- the refresh of the tokens that a
// log-in issued (AuthState; IAuthV2ApiClient.refreshMfa, which TokenAuthenticator calls on a 401),
// and what the PIN unlock reads before it opens the main screen (PinViewModel: the identification
// role and the code word of ICodeWordApiClient, the additional data of IAddressApiClient).
package kz.dorvovik.backend

import com.google.gson.Gson
import java.util.Base64
import java.util.UUID

/** What the bank knows of each user that it issued tokens to (AuthState), as unlock reads it. */
class SessionState {

    /** A user's identification role (NO, PART, FULL) and the data on file. */
    class User(val phone: String) {
        var role = "FULL"
        var hasCodeWord = true
        var hasAddress = true
        var hasEmployment = true
        var hasEmail = true
    }

    val users: MutableMap<String, User> = mutableMapOf()
}

/**
 * A new pair of tokens for [phone], as a log-in or a refresh issues them: access, refresh. The access
 * token is a JWT whose realm roles tell how far the user is identified ([role]: NO, PART, FULL), and
 * whether the number is the mobile operator's subscriber ([subscriber]: r_beeline_client, which
 * makes the app offer to link the mobile balance).
 */
fun AuthState.issue(phone: String, role: String = "FULL", subscriber: Boolean = false): Pair<String, String> {
    val roles = listOfNotNull("r_user", mapOf("PART" to "r_identified", "FULL" to "r_fully_identified")[role],
        "r_beeline_client".takeIf { subscriber })
    val claims = mapOf("sub" to phone, "jti" to UUID.randomUUID().toString(), "realm_access" to mapOf("roles" to roles))
    val access = listOf("""{"alg":"none","typ":"JWT"}""", Gson().toJson(claims), "")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
    val refresh = UUID.randomUUID().toString()
    accessTokens[access] = phone
    refreshTokens[refresh] = phone
    return access to refresh
}

/** [AuthState.issue], with the operator's role for a number whose balance the operator holds (AttachBalanceState). */
fun BankState.issue(phone: String, role: String = "FULL") = auth.issue(phone, role, phone in attachBalance.operatorBalances)

/** The user whose access token the request carries, or null when it carries none that is valid. */
fun Call.user(state: BankState): SessionState.User? =
    header("Authorization")?.removePrefix("Bearer ")?.let { state.auth.accessTokens[it] }
        ?.let { state.session.users.getOrPut(it) { SessionState.User(it) } }

/** The answer to a request without a valid access token. */
fun unauthorized() = errorAnswer(401, "unauthorized", "The access token is missing, expired or revoked")

fun Routes.sessionEndpoints(state: BankState) {
    val auth = state.auth

    post("/v2/auth/mfa/refresh") {
        val phone = auth.refreshTokens.remove(body.asJsonObject.get("refreshToken").asString)
            ?: return@post unauthorized()
        // the old access tokens of the user end with the refresh
        auth.accessTokens.values.removeAll { it == phone }
        val (access, refresh) = state.issue(phone, state.session.users[phone]?.role ?: "FULL")
        json(mapOf(
            "authSessionId" to UUID.randomUUID().toString(),
            "token" to mapOf("accessToken" to access, "refreshToken" to refresh, "scopes" to listOf("USER")),
        ))
    }

    get("user/identification/role") {
        val user = user(state) ?: return@get unauthorized()
        json(mapOf("role" to user.role))
    }

    get("user/codeword/verify") {
        val user = user(state) ?: return@get unauthorized()
        json(mapOf("hasActiveCodeword" to user.hasCodeWord))
    }

    get("user/additional/data/get") {
        val user = user(state) ?: return@get unauthorized()
        json(mapOf("hasAddress" to user.hasAddress, "hasEmployment" to user.hasEmployment, "hasEmail" to user.hasEmail))
    }
}
