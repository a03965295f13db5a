// Stands in for the bank's backend: a user's own card (ICardApiClient, IPinApiClient, ILimitApiClient,
// VisaAliasAttachApi, IGooglePayApiClient) that CardFragment and the screens it opens call -- the
// card itself and its full data (PAN, CVV), block and unblock, a new card PIN, the card's limits,
// its Visa Alias and its Google Pay tokens. A change asks for the SMS code first (".../request"),
// and the ".../confirm" that carries the code sent does it; each card lives in DashboardState.cards.
package kz.dorvovik.backend

import java.math.BigDecimal
import java.util.Locale
import okhttp3.mockwebserver.MockResponse

/** A user's card as the bank keeps it. */
class Card(
    val uid: String,
    val pan: String,
    val cvv: String,
    val month: Int,
    val year: Int,
    var state: String = "ACTIVE",
) {
    var pin: String? = null

    /** A limit per operation type: its id, title, the amount set (null when closed) and its highest. */
    class Limit(val id: Int, val title: String, var max: BigDecimal?, val highest: BigDecimal, val used: BigDecimal = BigDecimal.ZERO)

    val limits = mutableListOf(
        Limit(1, "Card purchases", BigDecimal("500000"), BigDecimal("3000000")),
        Limit(2, "Online purchases", BigDecimal("200000"), BigDecimal("1000000")),
        Limit(3, "Cash withdrawal", null, BigDecimal("500000")),
    )

    /** The Visa Alias: whether the user's phone is linked to this card, and whether as the default. */
    var aliasLinked = false
    var aliasDefault = false

    /** The Google Pay tokens issued for this card (their references). */
    val tokens = mutableListOf<String>()

    val number get() = pan.take(4) + " **** **** " + pan.takeLast(4)
}

/** The card changes waiting for their SMS code: per phone, the card and what the code confirms. */
class CardState {
    class Pending(val cardUid: String, val what: String)

    val pending: MutableMap<String, Pending> = mutableMapOf()

    /** The wrong codes a user may give (counted until a right one); after them the change is dropped. */
    val codeAttempts = 3
    val codeLifetime = 60
    val failures: MutableMap<String, Int> = mutableMapOf()

    /** How many codes each phone was sent for its card. */
    val codesSent: MutableMap<String, Int> = mutableMapOf()
}

private fun message(text: String?) = mapOf("key" to null, "message" to text)

private fun money(value: BigDecimal?) =
    mapOf("formatted" to value?.let { String.format(Locale.ROOT, "%,.0f ₸", it).replace(',', ' ') }, "value" to value)

/** The card's menu: what its state allows, each action with what it does. */
private fun Card.actions(): List<Map<String, Any?>> {
    val keys = if (state == "BLOCKED") listOf(Triple("UNBLOCK", "Unblock card", "Pay with the card again"))
    else listOf(
        Triple("PIN", "Card PIN", if (pin == null) "Set the PIN of your card" else "Change the PIN of your card"),
        Triple("LIMITS", "Limits", "Set how much the card may spend"),
        Triple("VISA_ALIAS", "Visa Alias", if (aliasLinked) "Your phone number is linked to this card" else "Receive transfers to this card by your phone number"),
        Triple("BLOCK", "Block card", "Stop all payments with the card"),
    )
    return keys.map { (key, title, description) -> mapOf("actionKey" to key, "title" to message(title), "description" to message(description), "icon" to null, "status" to "ENABLE") }
}

/** The card as DashboardCard (and, without action, as VirtualCard) carries it. */
fun Card.answer(): Map<String, Any?> = mapOf(
    "action" to mapOf("page" to "CARD", "params" to null),
    "data" to mapOf(
        "uid" to uid, "number" to number, "type" to "VIRTUAL", "state" to state, "blockDisplayFullData" to false,
        "miiType" to "VISA", "expiration" to mapOf("month" to month, "year" to year), "isPinCodeSet" to (pin != null),
        "actions" to actions(),
    ),
    "style" to mapOf("type" to "DEFAULT"),
    "type" to "CARD",
)

private fun Card.limitsAnswer(only: Int? = null) = mapOf("limits" to limits.filter { only == null || it.id == only }.map {
    val status = when {
        it.max == null -> "CLOSED"
        it.used >= it.max -> "RED"
        else -> "GREEN"
    }
    mapOf(
        "limitId" to it.id, "title" to message(it.title), "status" to status,
        "description" to message(if (it.max == null) "Closed" else "Up to ${money(it.max)["formatted"]} a month"),
        "detailedDescription" to message(if (it.max == null) "The limit is closed" else "The limit is open"),
        "current" to money(it.used), "limitValue" to money(it.max ?: BigDecimal.ZERO), "maxLimitValue" to money(it.highest),
        "remains" to money((it.max ?: BigDecimal.ZERO) - it.used),
    )
})

private fun Card.aliasAnswer(name: String?) = mapOf(
    "existed" to aliasLinked, "default" to aliasDefault, "status" to if (aliasLinked) "ACTIVE" else "NONE",
    "userName" to name, "pan" to pan.take(6) + "******" + pan.takeLast(4),
)

fun Routes.cardEndpoints(state: BankState) {

    fun Call.card(): Pair<String, Card>? {
        val user = user(state) ?: return null
        val card = state.dashboard.cards[user.phone]?.find { it.uid == path("cardUid") } ?: return null
        return user.phone to card
    }

    fun Call.noCard(): MockResponse = if (user(state) == null) unauthorized()
    else errorAnswer(404, "card.not_found", "No card ${path("cardUid")}")

    /** Sends a code for [what] on the card and answers as OtpResponse reads it. */
    fun request(phone: String, card: Card, what: String): MockResponse {
        state.auth.sendCode(phone)
        state.cards.codesSent.merge(phone, 1, Int::plus)
        state.cards.pending[phone] = CardState.Pending(card.uid, what)
        return json(mapOf("type" to "OTP", "otpParams" to mapOf("lifeTime" to state.cards.codeLifetime, "maxFail" to state.cards.codeAttempts)))
    }

    /** Checks the code sent for [what]: null when it's right, else the error answer. */
    fun Call.check(phone: String, card: Card, what: String): MockResponse? {
        val pending = state.cards.pending[phone]
        if (pending == null || pending.cardUid != card.uid || pending.what != what) return errorAnswer(400, "otp.not_found", "No code was sent for this")
        if (body.asJsonObject.get("otp")?.asString != state.auth.sentCodes[phone]) {
            val failures = (state.cards.failures[phone] ?: 0) + 1
            state.cards.failures[phone] = failures
            if (failures >= state.cards.codeAttempts) {
                state.cards.pending.remove(phone)
                return errorAnswer(400, if (what == "pin") "account.error.pin_change_limit_exceeded" else "otp.attempts_exceeded", "No tries left")
            }
            return errorAnswer(400, "otp.invalid", "The code is wrong")
        }
        state.cards.pending.remove(phone)
        state.cards.failures.remove(phone)
        return null
    }

    get("user/cards/view") {
        val user = user(state) ?: return@get unauthorized()
        val card = state.dashboard.cards[user.phone]?.firstOrNull() ?: return@get errorAnswer(404, "card.not_found", "No card")
        json(card.answer() - "action")
    }

    get("user/cards/{cardUid}/data") {
        val (_, card) = card() ?: return@get noCard()
        json(mapOf("pan" to card.pan, "cvv" to BigDecimal(card.cvv), "strCvv" to card.cvv))
    }

    for ((what, from, to) in listOf(Triple("block", "ACTIVE", "BLOCKED"), Triple("unblock", "BLOCKED", "ACTIVE"))) {
        post("user/cards/{cardUid}/$what/request") {
            val (phone, card) = card() ?: return@post noCard()
            if (card.state != from && !(what == "block" && card.state == "CREATED")) return@post errorAnswer(400, "card.state", "The card is ${card.state}")
            request(phone, card, what)
        }
        post("user/cards/{cardUid}/$what/confirm") {
            val (phone, card) = card() ?: return@post noCard()
            check(phone, card, what)?.let { return@post it }
            card.state = to
            json(card.answer())
        }
    }

    post("user/cards/{cardUid}/setpincode/request") {
        val (phone, card) = card() ?: return@post noCard()
        request(phone, card, "pin")
    }

    post("user/cards/{cardUid}/setpincode/confirm") {
        val (phone, card) = card() ?: return@post noCard()
        val pin = body.asJsonObject.get("pin")?.asString
        if (pin == null || !pin.matches(Regex("\\d{4}"))) return@post errorAnswer(400, "pin.invalid", "The PIN is 4 digits")
        check(phone, card, "pin")?.let { return@post it }
        card.pin = pin
        json(mapOf("isPinCodeSet" to true))
    }

    get("user/cards/{cardUid}/limits") {
        val (_, card) = card() ?: return@get noCard()
        json(card.limitsAnswer())
    }

    post("user/cards/{cardUid}/setlimits/request") {
        val (phone, card) = card() ?: return@post noCard()
        request(phone, card, "limits")
    }

    post("user/cards/{cardUid}/setlimits/confirm") {
        val (phone, card) = card() ?: return@post noCard()
        val asked = body.asJsonObject.getAsJsonArray("limits")?.map { it.asJsonObject }.orEmpty()
        val changes = asked.map { one ->
            val limit = card.limits.find { it.id == one.get("limitId")?.asInt }
                ?: return@post errorAnswer(400, "limit.not_found", "No limit ${one.get("limitId")}")
            val max = one.get("max")?.takeUnless { it.isJsonNull }?.asBigDecimal
            if (max != null && (max.signum() < 0 || max > limit.highest)) return@post errorAnswer(400, "limit.invalid", "The amount is out of range")
            limit to max
        }
        check(phone, card, "limits")?.let { return@post it }
        // an amount of 0 closes the limit
        for ((limit, max) in changes) limit.max = max?.takeIf { it.signum() > 0 }
        json(card.limitsAnswer(changes.singleOrNull()?.first?.id))
    }

    get("user/card/{cardUid}/visa/alias") {
        val (phone, card) = card() ?: return@get noCard()
        json(card.aliasAnswer(state.transfers.clients[phone]))
    }

    post("user/card/{cardUid}/visa/alias") {
        val (phone, card) = card() ?: return@post noCard()
        card.aliasLinked = true
        json(card.aliasAnswer(state.transfers.clients[phone]))
    }

    put("user/card/{cardUid}/visa/alias/default") {
        val (phone, card) = card() ?: return@put noCard()
        if (!card.aliasLinked) return@put errorAnswer(400, "visa_alias.not_linked", "The phone is not linked to this card")
        card.aliasDefault = body.asJsonObject.get("isDefault").asBoolean
        json(card.aliasAnswer(state.transfers.clients[phone]))
    }

    post("user/cards/{cardUid}/token/google-pay") {
        val (_, card) = card() ?: return@post noCard()
        val asked = body.asJsonObject
        if (asked.get("clientWalletAccountId")?.asString.isNullOrEmpty() || asked.get("clientDeviceId")?.asString.isNullOrEmpty()) {
            return@post errorAnswer(400, "google_pay.wallet", "No wallet or device named")
        }
        if (card.state != "ACTIVE") return@post json(mapOf("result" to 1, "opc" to null, "error" to "The card is ${card.state}"))
        // the opaque card data that the wallet hands on to the token service: here the token's reference
        val reference = "${card.uid}-gp-${card.tokens.size + 1}"
        card.tokens += reference
        json(mapOf("result" to 0, "opc" to reference, "error" to null))
    }

    get("user/cards/{cardUid}/token") {
        val (_, card) = card() ?: return@get noCard()
        json(card.tokens.map { mapOf("reference" to it) })
    }

    delete("user/card/{cardUid}/visa/alias") {
        val (phone, card) = card() ?: return@delete noCard()
        card.aliasLinked = false
        card.aliasDefault = false
        json(card.aliasAnswer(state.transfers.clients[phone]))
    }
}
