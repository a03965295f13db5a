// Stands in for the bank's backend: topping up the account by card (ITopupApiClient) -- the limits,
// the payment by a card typed in or by a saved one (refused at once above the card's funds that the
// issuer gives), the card issuer's 3-D Secure page (its ACS,
// which the app's WebView posts the payment's form to; the authenticated payment raises the
// balance that the dashboard reads and is recorded in the history) -- the saved cards (ISaveCardApiClient) with the issuer found
// by a card number's first digits, the other banks' apps (issuer/third-party), the top-up FAQ
// (IQnaApiClient's TOP_UP scope) and the full number of the user's own card (ICardApiClient's
// card data) that the top-up hub copies for another bank's app.
package kz.dorvovik.backend

import java.math.BigDecimal
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/** The top-up limits, the payments made, the saved cards, the issuers and the other banks' apps. */
class TopUpState {

    var minAmount = BigDecimal(1000)
    var maxAmount = BigDecimal(300000)

    /** A payment: PENDING until the issuer's 3-D Secure page is passed, then SUCCESS or FAILED (at once if the issuer refuses it). */
    class Payment(val id: Long, val phone: String, val pan: String, val amount: BigDecimal, val md: String, val paReq: String) {
        var status = "PENDING"
    }

    val payments: MutableMap<Long, Payment> = mutableMapOf()
    var nextPaymentId = 9001L

    /** What the issuers let these cards pay: a payment above it is refused before the 3-D Secure page. */
    val cardFunds: MutableMap<String, BigDecimal> = mutableMapOf("5395450000001234" to BigDecimal(20000))

    /** Card numbers whose issuer declines on its 3-D Secure page. */
    val declinedPans: MutableSet<String> = mutableSetOf("4400430000000002")

    class Issuer(val id: Int, val name: String, val icon: String)

    /** The issuers by the first six digits of their cards. */
    val issuers: MutableMap<String, Issuer> = mutableMapOf(
        "440043" to Issuer(1, "Kaspi Bank", "https://cards-api.example/static/issuers/kaspi.png"),
        "539545" to Issuer(2, "Halyk Bank", "https://cards-api.example/static/issuers/halyk.png"),
    )

    class SavedCard(val id: String, val pan: String, val expiry: String, var nickName: String?) {
        var lastTransactionDate: String = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        var lastTransactionStatus = "SUCCESS"
    }

    val savedCards: MutableMap<String, MutableList<SavedCard>> = mutableMapOf(
        "77011234567" to mutableListOf(SavedCard("sc-1", "5395450000001234", "2029-06-30", "Salary card")),
    )

    /** The other banks' apps: the title, the logo and the app's package (what the app opens). */
    val thirdPartyBanks: MutableList<Triple<String, String, String>> = mutableListOf(
        Triple("Kaspi.kz", "https://cards-api.example/static/issuers/kaspi.png", "kz.kaspi.mobile"),
        Triple("Halyk Homebank", "https://cards-api.example/static/issuers/halyk.png", "kz.halyk.onlinebank"),
    )

    fun issuer(pan: String): Issuer? = issuers.entries.find { pan.startsWith(it.key) }?.value
}

/** A form (application/x-www-form-urlencoded) as a map. */
private fun Call.form(): Map<String, String> = bodyText.split('&').filter { '=' in it }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
}

fun Routes.topUpEndpoints(state: BankState) {
    val topUp = state.topUp
    val host = "https://cards-api.example"

    fun Call.pay(phone: String, pan: String, secureCode: String?, amount: BigDecimal?): MockResponse {
        if (amount == null || amount < topUp.minAmount || amount > topUp.maxAmount) {
            return errorAnswer(400, "topup.amount.limit", "The amount must be from ${topUp.minAmount} to ${topUp.maxAmount}")
        }
        if (pan.length != 16 || !pan.all { it.isDigit() } || secureCode?.length != 3) {
            return errorAnswer(400, "topup.card.invalid", "The card's number or code is wrong")
        }
        val id = topUp.nextPaymentId++
        val payment = TopUpState.Payment(id, phone, pan, amount, UUID.randomUUID().toString(), UUID.randomUUID().toString())
        topUp.payments[id] = payment
        // the issuer refuses a payment above the card's funds at once: no 3-D Secure data then
        if (topUp.cardFunds[pan]?.let { amount > it } == true) payment.status = "FAILED"
        return json(mapOf(
            "transactionId" to id, "amount" to amount, "panMasked" to pan.take(4) + "********" + pan.takeLast(4),
            "cnpTransactionStatus" to payment.status,
            "cnp3dsUrlResponse" to mapOf(
                "acsUrl" to "$host/top-up/3ds/acs", "paReq" to payment.paReq, "md" to payment.md,
                "tranGuid" to id.toString(), "termUrl" to "$host/top-up/3ds/term",
            ).takeIf { payment.status == "PENDING" },
        ))
    }

    fun savedCardJson(card: TopUpState.SavedCard): Map<String, Any?> {
        val issuer = topUp.issuer(card.pan)
        return mapOf(
            "expired" to YearMonth.from(java.time.LocalDate.parse(card.expiry)).isBefore(YearMonth.now()),
            "id" to card.id,
            "issuerInfo" to mapOf("icon" to issuer?.icon, "id" to (issuer?.id ?: 0), "name" to (issuer?.name ?: "Card")),
            "lastTransactionDate" to card.lastTransactionDate,
            "lastTransactionStatus" to card.lastTransactionStatus,
            "nickName" to card.nickName,
            "pan" to card.pan.take(6) + "******" + card.pan.takeLast(4),
        )
    }

    get("top-up/limits") {
        user(state) ?: return@get unauthorized()
        json(mapOf("minAmount" to topUp.minAmount, "maxAmount" to topUp.maxAmount))
    }

    post("top-up/create-payment") {
        val user = user(state) ?: return@post unauthorized()
        val card = body.asJsonObject.getAsJsonObject("cardNativeDto")
        pay(user.phone, card?.get("cardNumber")?.asString.orEmpty(), card?.get("secureCode")?.asString,
            body.asJsonObject.get("amount")?.asBigDecimal)
    }

    post("top-up/v2/create-payment") {
        val user = user(state) ?: return@post unauthorized()
        val saved = topUp.savedCards[user.phone].orEmpty().find { it.id == body.asJsonObject.get("savedCardId")?.asString }
            ?: return@post errorAnswer(404, "saved_card.not_found", "No such saved card")
        pay(user.phone, saved.pan, body.asJsonObject.get("secureCode")?.asString, body.asJsonObject.get("amount")?.asBigDecimal)
    }

    // The issuer's 3-D Secure page: the WebView posts the payment's form here; the cardholder is
    // authenticated, the payment settles and the page sends the browser on to the TermUrl.
    post("top-up/3ds/acs") {
        val form = form()
        val payment = topUp.payments.values.find { it.md == form["MD"] && it.paReq == form["PaReq"] }
            ?: return@post MockResponse().setResponseCode(400).setBody("Unknown payment")
        if (payment.status == "PENDING") {
            payment.status = if (payment.pan in topUp.declinedPans) "FAILED" else "SUCCESS"
            if (payment.status == "SUCCESS") {
                state.dashboard.balances[payment.phone] = (state.dashboard.balances[payment.phone] ?: BigDecimal.ZERO) + payment.amount
                state.history.record(payment.phone, "history_operation_type_topup", true, payment.amount, topUp.issuer(payment.pan)?.name ?: "Card top-up")
                topUp.cardFunds.computeIfPresent(payment.pan) { _, funds -> funds - payment.amount }
            }
        }
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"${form["TermUrl"]}\">" +
                "<input type=\"hidden\" name=\"MD\" value=\"${payment.md}\"/><input type=\"hidden\" name=\"PaRes\" value=\"${payment.status}\"/>" +
                "</form></body></html>"
        )
    }

    post("top-up/3ds/term") {
        val payment = topUp.payments.values.find { it.md == form()["MD"] }
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>${payment?.status}</body></html>")
    }

    get("issuer/third-party") {
        user(state) ?: return@get unauthorized()
        json(topUp.thirdPartyBanks.map { (title, image, app) -> mapOf("title" to mapOf("message" to title), "image" to image, "deepLink" to app) })
    }

    get("saved-card/cards") {
        val user = user(state) ?: return@get unauthorized()
        json(topUp.savedCards[user.phone].orEmpty().map { savedCardJson(it) })
    }

    get("saved-card/cards/{cardId}") {
        val user = user(state) ?: return@get unauthorized()
        val card = topUp.savedCards[user.phone].orEmpty().find { it.id == path("cardId") }
            ?: return@get errorAnswer(404, "saved_card.not_found", "No such saved card")
        json(savedCardJson(card))
    }

    post("saved-card/cards") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val pan = request.get("pan")?.asString.orEmpty()
        if (pan.length != 16 || !pan.all { it.isDigit() }) return@post errorAnswer(400, "saved_card.invalid", "The card number is wrong")
        val cards = topUp.savedCards.getOrPut(user.phone) { mutableListOf() }
        val card = TopUpState.SavedCard("sc-${cards.size + 1}-${pan.takeLast(4)}", pan, request.get("expiryDate").asString,
            request.get("nickName")?.takeIf { !it.isJsonNull }?.asString)
        request.get("lastTransactionStatus")?.asString?.let { card.lastTransactionStatus = it }
        cards += card
        json(savedCardJson(card))
    }

    patch("saved-card/cards/{cardId}") {
        val user = user(state) ?: return@patch unauthorized()
        val card = topUp.savedCards[user.phone].orEmpty().find { it.id == path("cardId") }
            ?: return@patch errorAnswer(404, "saved_card.not_found", "No such saved card")
        val request = body.asJsonObject
        request.get("nickName")?.takeIf { !it.isJsonNull }?.asString?.let {
            if (it.isBlank()) return@patch errorAnswer(400, "saved_card.name.empty", "The card's name is empty")
            card.nickName = it
        }
        request.get("lastTransactionDate")?.takeIf { !it.isJsonNull }?.asString?.let { card.lastTransactionDate = it }
        request.get("lastTransactionStatus")?.takeIf { !it.isJsonNull }?.asString?.let { card.lastTransactionStatus = it }
        json(savedCardJson(card))
    }

    delete("saved-card/cards/{cardId}") {
        val user = user(state) ?: return@delete unauthorized()
        val removed = topUp.savedCards[user.phone]?.removeAll { it.id == path("cardId") } ?: false
        if (!removed) errorAnswer(404, "saved_card.not_found", "No such saved card") else json(path("cardId"))
    }

    get("issuer/info/prefix/{prefix}") {
        user(state) ?: return@get unauthorized()
        val prefix = path("prefix")
        val entry = topUp.issuers.entries.find { prefix.length >= it.key.length && prefix.startsWith(it.key) }
            ?: return@get errorAnswer(404, "issuer.not_found", "No issuer for $prefix")
        json(mapOf("issuerInfo" to mapOf("icon" to entry.value.icon, "id" to entry.value.id, "name" to entry.value.name),
            "panLength" to 16, "prefix" to entry.key))
    }
}
