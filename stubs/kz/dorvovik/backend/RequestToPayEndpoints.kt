// Stands in for the bank's backend: the request-to-pay endpoints (RtpApiClient) that the
// request-to-pay screens call -- the requests that I sent (as payee, each with its payers) and those
// sent to me (as payer), the limits of a request, a payer's name and the banks one can ask them
// through, the sending of a request, which puts a request among each payer's received ones, and a
// payer's answer: reject, or agree, which sends an SMS code, then confirm with that code, which takes
// the amount off the payer's balance (DashboardState), adds it to the payee's, records it in both
// histories (HistoryState) and marks it PAID.
package kz.dorvovik.backend

import java.math.BigDecimal
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

/** The requests sent, each payer's part, the banks, the limits and the codes sent. */
class RequestToPayState {

    /** One payer's part of a request: SUSPEND until answered, then PAID or DECLINED. */
    class Request(val id: String, val payer: String, val payerName: String?, val issuer: String, val amount: BigDecimal, val created: String) {
        var status = "SUSPEND"
        var paid: String? = null
    }

    /** A request sent by [payee] for [total], split among its [requests]. */
    class Operation(val id: Long, val payee: String, val total: BigDecimal, val created: String, val requests: List<Request>)

    class Issuer(val name: String, val icon: String, val recommended: Boolean)

    var minAmount = BigDecimal("100")
    var maxAmount = BigDecimal("500000")

    val issuers: MutableList<Issuer> = mutableListOf(Issuer("Dorvovik Bank", "", true), Issuer("Other Bank", "", false))

    /** The people one can ask: their phone and their name as the bank knows it. */
    val people: MutableMap<String, String> = mutableMapOf(
        "77011234567" to "Aliya Nurlanova",
        "77029876543" to "Daniyar Seitkali",
        "77051112233" to "Marat Abenov",
        "77770001122" to "Aliya Serikova",
    )

    val operations: MutableList<Operation> = mutableListOf(
        Operation(1, "77011234567", BigDecimal("3000"), "2026-12-14 12:00:00", listOf(
            Request("r2p-1", "77029876543", "Daniyar Seitkali", "Dorvovik Bank", BigDecimal("3000"), "2026-12-14 12:00:00"),
        )),
        Operation(2, "77770001122", BigDecimal("5000"), "2026-12-15 09:30:00", listOf(
            Request("r2p-2", "77011234567", "Aliya Nurlanova", "Dorvovik Bank", BigDecimal("2500"), "2026-12-15 09:30:00"),
            Request("r2p-3", "77051112233", "Marat Abenov", "Dorvovik Bank", BigDecimal("2500"), "2026-12-15 09:30:00"),
        )),
        Operation(3, "77029876543", BigDecimal("1200"), "2026-12-15 11:00:00", listOf(
            Request("r2p-4", "77011234567", "Aliya Nurlanova", "Dorvovik Bank", BigDecimal("1200"), "2026-12-15 11:00:00"),
        )),
    )

    val codeLength = 4

    /** The last code sent for each request (what the payer's SMS carried). */
    val sentCodes: MutableMap<String, String> = mutableMapOf()

    private val random = SecureRandom()

    fun sendCode(requestId: String) {
        sentCodes[requestId] = (1..codeLength).joinToString("") { random.nextInt(10).toString() }
    }

    /** The request [id] addressed to [payer], with its operation. */
    fun find(id: String, payer: String): Pair<Operation, Request>? =
        operations.firstNotNullOfOrNull { op -> op.requests.find { it.id == id && it.payer == payer }?.let { op to it } }
}

fun Routes.requestToPayEndpoints(state: BankState) {
    val rtp = state.requestToPay
    val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    // the time a payer paid, in the form that the payee's list parses
    val paidTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    fun status(op: RequestToPayState.Operation) = if (op.requests.all { it.status == "PAID" }) "SUCCESS" else "PROCESSING"

    get("r2p/history/payee") {
        val user = user(state) ?: return@get unauthorized()
        json(rtp.operations.filter { it.payee == user.phone }.map { op ->
            mapOf(
                "operationId" to op.id, "status" to status(op), "totalReqAmount" to op.total,
                "totalPayersCount" to op.requests.size, "countOfPayersPaid" to op.requests.count { it.status == "PAID" },
                "operationCreatedDateTime" to op.created,
                "payers" to op.requests.map {
                    mapOf("reqAmount" to it.amount, "fullName" to it.payerName, "transactionStatus" to it.status, "msisdn" to it.payer,
                        "paymentDateTime" to it.paid, "payerErrorDetails" to null)
                },
            )
        })
    }

    get("r2p/history/payer") {
        val user = user(state) ?: return@get unauthorized()
        json(rtp.operations.flatMap { op ->
            op.requests.filter { it.payer == user.phone }.map {
                mapOf("r2pTransactionId" to it.id, "payeeFullName" to rtp.people[op.payee], "reqAmount" to it.amount,
                    "transactionStatus" to it.status, "payeeMsisdn" to op.payee, "createdDate" to it.created)
            }
        })
    }

    get("r2p/transaction/initiate-limits") {
        user(state) ?: return@get unauthorized()
        json(mapOf("minAmount" to rtp.minAmount, "maxAmount" to rtp.maxAmount))
    }

    get("r2p/payer/{msisdn}/init") {
        val user = user(state) ?: return@get unauthorized()
        val phone = path("msisdn").filter(Char::isDigit)
        val name = rtp.people[phone]
        when {
            name == null -> errorAnswer(404, "r2p.payer.not_found", "$phone can't be asked to pay")
            phone == user.phone -> errorAnswer(400, "r2p.payer.self", "You can't ask yourself to pay")
            else -> json(mapOf("msisdn" to phone, "fullName" to name, "issuerList" to rtp.issuers.map {
                mapOf("issuerName" to it.name, "issuerIcon" to it.icon, "isRecommended" to it.recommended)
            }))
        }
    }

    post("r2p/payment/initiate") {
        val user = user(state) ?: return@post unauthorized()
        val request = body.asJsonObject
        val total = request.get("totalAmount").asBigDecimal
        val payers = request.getAsJsonArray("payers").map { it.asJsonObject }
        val sum = payers.fold(BigDecimal.ZERO) { acc, it -> acc + it.get("reqAmount").asBigDecimal }
        val unknown = payers.map { it.get("msisdn").asString }.firstOrNull { it !in rtp.people || it == user.phone }
        val issuer = payers.map { it.get("issuerName").asString }.firstOrNull { name -> rtp.issuers.none { it.name == name } }
        when {
            payers.isEmpty() -> errorAnswer(400, "r2p.payers.empty", "Nobody is asked to pay")
            total < rtp.minAmount || total > rtp.maxAmount -> errorAnswer(400, "r2p.amount.out_of_limits", "The amount is out of ${rtp.minAmount}..${rtp.maxAmount}")
            sum.compareTo(total) != 0 -> errorAnswer(400, "r2p.amount.split", "The parts make $sum, not $total")
            unknown != null -> errorAnswer(404, "r2p.payer.not_found", "$unknown can't be asked to pay")
            issuer != null -> errorAnswer(400, "r2p.issuer.unknown", "No bank $issuer")
            else -> {
                val created = LocalDateTime.now().format(time)
                val id = (rtp.operations.maxOfOrNull { it.id } ?: 0) + 1
                var next = rtp.operations.sumOf { it.requests.size }
                val operation = RequestToPayState.Operation(id, user.phone, total, created, payers.map {
                    val phone = it.get("msisdn").asString
                    RequestToPayState.Request("r2p-${++next}", phone, rtp.people[phone], it.get("issuerName").asString, it.get("reqAmount").asBigDecimal, created)
                })
                rtp.operations += operation
                json(mapOf("totalAmount" to total, "payers" to operation.requests.map {
                    mapOf("amount" to it.amount, "msisdn" to it.payer, "name" to it.payerName)
                }))
            }
        }
    }

    /** [answer] to the request in the body, addressed to the user and not yet answered; else the error answer. */
    fun Call.pending(answer: (RequestToPayState.Request) -> MockResponse): MockResponse {
        val user = user(state) ?: return unauthorized()
        val id = body.asJsonObject.get("r2pTransactionId").asString
        val (_, request) = rtp.find(id, user.phone) ?: return errorAnswer(404, "r2p.transaction.not_found", "No request $id to you")
        if (request.status != "SUSPEND") return errorAnswer(400, "r2p.transaction.answered", "Request $id is ${request.status}")
        return answer(request)
    }

    // agree (and send the code again): the payer's SMS code
    post("r2p/transaction/create") {
        pending { request ->
            rtp.sendCode(request.id)
            json(mapOf("r2pTransactionId" to request.id, "status" to request.status))
        }
    }

    post("r2p/transaction/reject") {
        pending { request ->
            request.status = "DECLINED"
            rtp.sentCodes.remove(request.id)
            json(mapOf("r2pTransactionId" to request.id, "status" to request.status))
        }
    }

    post("r2p/transaction/confirm") {
        pending { request ->
            val code = rtp.sentCodes[request.id]
            val balances = state.dashboard.balances
            val balance = balances[request.payer] ?: BigDecimal.ZERO
            when {
                code == null -> errorAnswer(400, "otp.not_sent", "No code was sent for ${request.id}")
                body.asJsonObject.get("otp")?.asString != code -> errorAnswer(400, "otp.invalid", "The code is wrong")
                request.amount > balance -> errorAnswer(400, "r2p.insufficient_funds", "The balance is too low")
                else -> {
                    balances[request.payer] = balance - request.amount
                    val payee = rtp.operations.first { request in it.requests }.payee
                    state.history.record(request.payer, "history_operation_type_transfer", false, request.amount, rtp.people[payee] ?: payee)
                    balances[payee]?.let {
                        balances[payee] = it + request.amount
                        state.history.record(payee, "history_operation_type_transfer", true, request.amount, request.payerName ?: request.payer)
                    }
                    request.status = "PAID"
                    request.paid = LocalDateTime.now().format(paidTime)
                    rtp.sentCodes.remove(request.id)
                    json(mapOf("r2pTransactionId" to request.id, "status" to request.status))
                }
            }
        }
    }
}
