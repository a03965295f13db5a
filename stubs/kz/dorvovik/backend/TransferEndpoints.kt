// Stands in for the bank's backend: the transfer endpoints (ITransferApiClient, IAccountsApiClient)
// that the transfer screens call -- the balance to send from, the limits of a transfer by phone and
// of a cash-out to a card (here or abroad), the check that a phone number is a client's, and each
// transfer's creation, which sends an SMS code, and its confirmation with that code, which takes
// the amount and its fee off the sender's balance (DashboardState), keeps the operation and records
// it in the sender's history (HistoryState). Also the
// ways to send to a phone number (VisaAliasTransferApi): to the bank's client, or through Visa Alias
// to the card at another bank that the number is linked to.
package kz.dorvovik.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.util.Locale

/** Limits, fees, the clients one can send to, the transfers waiting for their code and those done. */
class TransferState {

    class Limits(val min: BigDecimal, val max: BigDecimal)

    /** A transfer by phone (type PHONE) or a cash-out (its incomingType), created and not yet confirmed or done. */
    class Operation(val id: Long, val phone: String, val type: String, val amount: BigDecimal, val fee: BigDecimal) {
        var recipient: String? = null
        var recipientName: String? = null
        var done = false
    }

    val phoneLimits = Limits(BigDecimal("10"), BigDecimal("135000"))

    /** Cash-out limits by incomingType: to a card here and to a card abroad. */
    val cashOutLimits: MutableMap<String, Limits> = mutableMapOf(
        "CARD_CASH_OUT" to Limits(BigDecimal("100"), BigDecimal("50000")),
        "CARD_CASH_OUT_CROSSBORDER" to Limits(BigDecimal("500"), BigDecimal("100000")),
    )

    /** Fees by type, as a share of the amount (the screens show none: 0). */
    val fees: MutableMap<String, BigDecimal> = mutableMapOf(
        "PHONE" to BigDecimal.ZERO, "SIMPLY" to BigDecimal.ZERO, "VISA_ALIAS" to BigDecimal.ZERO, "CARD_CASH_OUT" to BigDecimal.ZERO, "CARD_CASH_OUT_CROSSBORDER" to BigDecimal.ZERO,
    )

    /** The bank's clients (their wallet is their phone number) and their names. */
    val clients: MutableMap<String, String> = mutableMapOf(
        "77011234567" to "Aliya Nurlanova",
        "77029876543" to "Daniyar Seitkali",
    )

    /** Phone numbers linked through Visa Alias to a card at another bank: the card holder's name and the bank. */
    val visaAliases: MutableMap<String, Pair<String, String>> = mutableMapOf(
        "77029876543" to ("Daniyar S." to "Kaspi Bank"),
        "77051112233" to ("Marat A." to "Halyk Bank"),
    )

    val visaAliasLimits = Limits(BigDecimal("100"), BigDecimal("500000"))

    /** A way to a phone number that the sender opened (way/init): SIMPLY (a client here) or VISA_ALIAS; its transfer once created. */
    class Way(val id: Long, val phone: String, val type: String, val recipient: String, val name: String, val bank: String?) {
        var operation: Operation? = null
    }

    val ways: MutableList<Way> = mutableListOf()

    val codeLength = 4

    /** The last code sent to each phone number (what its SMS carried). */
    val sentCodes: MutableMap<String, String> = mutableMapOf()

    val operations: MutableList<Operation> = mutableListOf()

    private val random = SecureRandom()

    fun sendCode(phone: String) {
        sentCodes[phone] = (1..codeLength).joinToString("") { random.nextInt(10).toString() }
    }

    fun create(phone: String, type: String, amount: BigDecimal): Operation {
        val fee = amount.multiply(fees[type] ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
        return Operation(operations.size + 1L, phone, type, amount, fee).also { operations += it; sendCode(phone) }
    }
}

fun Routes.transferEndpoints(state: BankState) {
    val transfers = state.transfers

    fun balance(phone: String) = state.dashboard.balances[phone] ?: BigDecimal.ZERO

    /** The operation [id] of [phone] if it waits for a code and [otp] is that code, else the error answer. */
    fun confirm(phone: String, id: Long, otp: String?, done: (TransferState.Operation) -> Any): okhttp3.mockwebserver.MockResponse {
        val operation = transfers.operations.find { it.id == id && it.phone == phone && !it.done }
            ?: return errorAnswer(404, "transfer.not_found", "No transfer $id waits for a code")
        if (transfers.sentCodes[phone] != otp) return errorAnswer(400, "otp.invalid", "The code is wrong")
        val total = operation.amount + operation.fee
        if (total > balance(phone)) return errorAnswer(400, "transfer.insufficient_funds", "The balance is too low")
        state.dashboard.balances[phone] = balance(phone) - total
        operation.done = true
        transfers.sentCodes.remove(phone)
        val answer = done(operation)
        state.history.record(phone, if (operation.type.startsWith("CARD_CASH_OUT")) "history_operation_type_cashout" else "history_operation_type_mobile_transfer",
            false, total, operation.recipientName ?: transfers.clients[operation.recipient] ?: operation.recipient.orEmpty())
        return json(answer)
    }

    get("transfer/balance") {
        val user = user(state) ?: return@get unauthorized()
        val value = mapOf("formatted" to String.format(Locale.ROOT, "%,.2f", balance(user.phone)).replace(',', ' '), "value" to balance(user.phone))
        json(mapOf("account" to value, "total" to value))
    }

    get("transfer/limits") {
        user(state) ?: return@get unauthorized()
        json(mapOf("minAmount" to transfers.phoneLimits.min, "maxAmount" to transfers.phoneLimits.max))
    }

    get("user/cash-out/limits") {
        user(state) ?: return@get unauthorized()
        val limits = transfers.cashOutLimits[query("incomingType")]
            ?: return@get errorAnswer(400, "cash_out.type.unknown", "No cash-out of type ${query("incomingType")}")
        json(mapOf("minAmount" to limits.min, "maxAmount" to limits.max))
    }

    get("accounts/check") {
        user(state) ?: return@get unauthorized()
        val client = transfers.clients[query("msisdn")]
            ?: return@get errorAnswer(404, "account.not_found", "${query("msisdn")} is no client of the bank")
        json(mapOf("msisdn" to query("msisdn"), "name" to client))
    }

    post("transfer/create") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val amount = request.get("amount").asBigDecimal
        val recipient = request.get("recipientAccount").asString.filter(Char::isDigit)
        val limits = transfers.phoneLimits
        when {
            amount < limits.min || amount > limits.max -> errorAnswer(400, "transfer.amount.out_of_limits", "The amount is out of ${limits.min}..${limits.max}")
            recipient !in transfers.clients -> errorAnswer(404, "account.not_found", "No account $recipient")
            else -> json(mapOf("transactionId" to transfers.create(user.phone, "PHONE", amount).also { it.recipient = recipient }.id))
        }
    }

    post("transfer/confirm") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        confirm(user.phone, request.get("transactionId").asLong, request.get("otp")?.asString) { mapOf("transactionId" to it.id) }
    }

    post("user/cash-out/create") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val amount = request.get("amount").asBigDecimal
        val type = request.get("incomingType").asString
        val limits = transfers.cashOutLimits[type] ?: return@post errorAnswer(400, "cash_out.type.unknown", "No cash-out of type $type")
        if (amount < limits.min || amount > limits.max) {
            return@post errorAnswer(400, "cash_out.amount.out_of_limits", "The amount is out of ${limits.min}..${limits.max}")
        }
        val operation = transfers.create(user.phone, type, amount)
        json(mapOf("transactionId" to operation.id, "confirmationMode" to "OTP", "otpParams" to mapOf("lifeTime" to "60", "maxFail" to 3)))
    }

    post("user/cash-out/confirm") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val pan = request.get("pan")?.asString.orEmpty()
        if (!pan.matches(Regex("\\d{16}"))) return@post errorAnswer(400, "cash_out.pan.invalid", "The card number is wrong")
        confirm(user.phone, request.get("id").asLong, request.get("otp")?.asString) {
            it.recipient = pan
            it.recipientName = request.get("recipientName")?.takeIf { name -> !name.isJsonNull }?.asString
            mapOf("transactionId" to it.id, "status" to mapOf("key" to "history_operation_status_completed", "message" to "Completed"))
        }
    }

    /** The ways to [recipient]: to the bank's client and through Visa Alias, as far as each is known. */
    fun ways(recipient: String): List<Map<String, Any?>> = listOfNotNull(
        transfers.clients[recipient]?.let { name ->
            mapOf("recipient" to mapOf("key" to recipient, "message" to recipient), "recipientName" to mapOf("key" to name, "message" to name),
                "issuer" to mapOf("description" to mapOf("key" to "this_bank", "message" to "To a client of the bank")), "type" to "SIMPLY",
                "limit" to mapOf("minAmount" to transfers.phoneLimits.min, "maxAmount" to transfers.phoneLimits.max), "priority" to 1)
        },
        transfers.visaAliases[recipient]?.let { (name, bank) ->
            mapOf("recipient" to mapOf("key" to recipient, "message" to recipient), "recipientName" to mapOf("key" to name, "message" to name),
                "issuer" to mapOf("name" to mapOf("key" to bank, "message" to bank), "description" to mapOf("key" to "visa_alias", "message" to "To a Visa card at $bank")),
                "type" to "VISA_ALIAS", "limit" to mapOf("minAmount" to transfers.visaAliasLimits.min, "maxAmount" to transfers.visaAliasLimits.max), "priority" to 2)
        },
    )

    post("user/transfer/mobile/way") {
        user(state) ?: return@post unauthorized()
        val recipient = body.asJsonObject.get("msisdn").asString.filter(Char::isDigit)
        val ways = ways(recipient)
        if (ways.isEmpty()) errorAnswer(404, "transfer.mobile.way.not_found", "No way to send to $recipient") else json(ways)
    }

    post("user/transfer/mobile/way/init") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val recipient = request.get("msisdn").asString.filter(Char::isDigit)
        val way = ways(recipient).find { it["type"] == request.get("type")?.asString }
            ?: return@post errorAnswer(404, "transfer.mobile.way.not_found", "No way ${request.get("type")} to $recipient")
        val name = transfers.visaAliases[recipient]?.takeIf { way["type"] == "VISA_ALIAS" }?.first ?: transfers.clients.getValue(recipient)
        val bank = transfers.visaAliases[recipient]?.second?.takeIf { way["type"] == "VISA_ALIAS" }
        val opened = TransferState.Way(transfers.ways.size + 1L, user.phone, way["type"] as String, recipient, name, bank).also { transfers.ways += it }
        json(mapOf("id" to opened.id, "recipient" to mapOf("key" to recipient), "recipientName" to mapOf("key" to name),
            "issuer" to way["issuer"], "type" to opened.type, "limit" to way["limit"], "saveStatus" to "DISABLE"))
    }

    /** Creates the transfer on the way opened (or sends its code again): the amount within the way's limits, from one of the sender's cards. */
    post("user/transfer/mobile/{transferId}/create") {
        val user = user(state) ?: return@post unauthorized()
        val way = transfers.ways.find { it.id.toString() == path("transferId") && it.phone == user.phone }
            ?: return@post errorAnswer(404, "transfer.not_found", "No way ${path("transferId")} opened")
        val request = body.asJsonObject
        val amount = request.get("amount").asBigDecimal
        val source = request.get("source")?.let { if (it.isJsonObject) it.asJsonObject.get("cardUid") else it }?.asString
        val limits = if (way.type == "VISA_ALIAS") transfers.visaAliasLimits else transfers.phoneLimits
        when {
            amount < limits.min || amount > limits.max -> return@post errorAnswer(400, "transfer.amount.out_of_limits", "The amount is out of ${limits.min}..${limits.max}")
            state.dashboard.cards[user.phone].orEmpty().none { it.uid == source } -> return@post errorAnswer(400, "transfer.source.unknown", "No card $source to send from")
        }
        val pending = way.operation?.takeIf { !it.done && it.amount.compareTo(amount) == 0 }
        val operation = pending?.also { transfers.sendCode(user.phone) } ?: transfers.create(user.phone, way.type, amount).also {
            it.recipient = way.recipient
            it.recipientName = way.name
            way.operation = it
        }
        json(mapOf("transactionId" to operation.id, "transferId" to way.id, "mode" to "OTP",
            "amount" to mapOf("value" to amount, "formatted" to String.format(Locale.ROOT, "%,.2f ₸", amount).replace(',', ' ')),
            "otpParams" to mapOf("lifeTime" to "60", "maxFail" to 3)))
    }

    post("user/transfer/mobile/{transferId}/confirm") {
        val user = user(state) ?: return@post unauthorized()
        val operation = transfers.ways.find { it.id.toString() == path("transferId") && it.phone == user.phone }?.operation
            ?: return@post errorAnswer(404, "transfer.not_found", "No transfer ${path("transferId")} created")
        confirm(user.phone, operation.id, body.asJsonObject.get("otp")?.asString) { mapOf("transactionId" to it.id) }
    }
}
