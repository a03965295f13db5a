// Stands in for the bank's backend: the link of the user's mobile-operator balance to the account
// (IAttachBalanceApiClient, which AttachBalanceViewModel and TopupViewModel call) -- a link at
// once where the operator allows it, else one confirmed by an SMS code; the unlink, always by an
// SMS code; and whether the balance is linked. A linked balance shows in the dashboard's balance
// as "mobile" (DashboardEndpoints reads [AttachBalanceState.mobile]).
package kz.dorvovik.backend

import java.math.BigDecimal
import java.security.SecureRandom
import java.util.Locale

/** Each number's balance at its mobile operator, whether it is linked, and the codes sent. */
class AttachBalanceState {

    /** The balances that the operator holds for its subscribers. */
    val operatorBalances: MutableMap<String, BigDecimal> = mutableMapOf("77011234567" to BigDecimal("2450.00"))

    /** Numbers whose operator links without an SMS code. */
    val linkWithoutCode: MutableSet<String> = mutableSetOf()

    val linked: MutableSet<String> = mutableSetOf()

    /** The codes sent and what each confirms: "attach" or "detach". */
    val sentCodes: MutableMap<String, Pair<String, String>> = mutableMapOf()

    val codeLifetime = 60.0
    val codeAttempts = 3

    private val random = SecureRandom()

    fun sendCode(phone: String, purpose: String) {
        sentCodes[phone] = (1..4).joinToString("") { random.nextInt(10).toString() } to purpose
    }

    /** The linked mobile balance as the dashboard shows it, or null when none is linked. */
    fun mobile(phone: String): Map<String, Any>? = operatorBalances[phone]?.takeIf { phone in linked }?.let {
        mapOf("formatted" to String.format(Locale.ROOT, "%,.2f ₸", it).replace(',', ' '), "value" to it)
    }
}

fun Routes.attachBalanceEndpoints(state: BankState) {
    val balances = state.attachBalance

    fun Call.otpSent(phone: String, purpose: String): okhttp3.mockwebserver.MockResponse {
        balances.sendCode(phone, purpose)
        return json(mapOf("otpParams" to mapOf("lifeTime" to balances.codeLifetime, "maxFail" to balances.codeAttempts), "type" to "SMS"))
    }

    fun Call.confirm(phone: String, purpose: String): okhttp3.mockwebserver.MockResponse? {
        val sent = balances.sentCodes[phone]
        return when {
            sent == null || sent.second != purpose -> errorAnswer(400, "otp.not_found", "No code was sent for this")
            sent.first != body.asJsonObject.get("otp")?.asString -> errorAnswer(400, "otp.invalid", "The code is wrong")
            else -> {
                balances.sentCodes.remove(phone)
                null
            }
        }
    }

    get("user/account/mobile") {
        val user = user(state) ?: return@get unauthorized()
        json(user.phone in balances.linked)
    }

    post("user/account/mobile/attach") {
        val user = user(state) ?: return@post unauthorized()
        if (user.phone !in balances.operatorBalances) return@post errorAnswer(400, "mobile.not_supported", "The operator has no balance for this number")
        val now = user.phone in balances.linkWithoutCode
        if (now) balances.linked += user.phone
        json(now)
    }

    post("user/account/mobile/attach/request") {
        val user = user(state) ?: return@post unauthorized()
        if (user.phone !in balances.operatorBalances) return@post errorAnswer(400, "mobile.not_supported", "The operator has no balance for this number")
        otpSent(user.phone, "attach")
    }

    post("user/account/mobile/attach/confirm") {
        val user = user(state) ?: return@post unauthorized()
        confirm(user.phone, "attach")?.let { return@post it }
        balances.linked += user.phone
        json(true)
    }

    post("user/account/mobile/detach/request") {
        val user = user(state) ?: return@post unauthorized()
        if (user.phone !in balances.linked) return@post errorAnswer(400, "mobile.not_attached", "No mobile balance is linked")
        otpSent(user.phone, "detach")
    }

    post("user/account/mobile/detach/confirm") {
        val user = user(state) ?: return@post unauthorized()
        confirm(user.phone, "detach")?.let { return@post it }
        balances.linked -= user.phone
        json(true)
    }
}
