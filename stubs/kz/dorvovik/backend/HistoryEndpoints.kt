// Stands in for the bank's backend: the operations history (IHistoryApiClient) that
// HistoryMainFragment pages through for a period and whose newest operations the home shows
// (DashboardEndpoints.kt), the New-Year promo draw that an operation's details ask for, and the PDF
// receipt of an operation (IReceiptApiClient), made from the operation. Each confirmed transfer,
// payment, paid request, top-up and bonus withdrawal is recorded here (record).
package kz.dorvovik.backend

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** Each user's operations, with the words of each type; a promo operation's draw, once asked for, stays drawn. */
class HistoryState {

    class Promo(var status: String, var matchedDigits: Int = 0)

    class Operation(
        val id: Long, val innerId: Long?, val phone: String, val time: LocalDateTime, val type: String, val credit: Boolean,
        val amount: BigDecimal, val party: String, val mcc: String?, val status: String = "history_operation_status_completed",
        val promo: Promo? = null,
    )

    /** The words of each operation type, as the app shows them (Type.description). */
    val typeWords: MutableMap<String, String> = mutableMapOf(
        "history_operation_type_card_purchase" to "Purchase",
        "history_operation_type_topup" to "Top-up",
        "history_operation_type_mobile_transfer" to "Transfer by phone",
        "history_operation_type_transfer" to "Transfer",
        "history_operation_type_cashout" to "Transfer to a card",
        "history_operation_type_payment" to "Payment",
        "history_operation_type_topup_bonus" to "Bonuses to the account",
    )

    /** The number of the New-Year draw: an operation wins by the trailing digits its id shares with it. */
    var drawNumber = "4321"

    val operations: MutableList<Operation> = run {
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        mutableListOf(
            Operation(1001, 5001, "77011234567", now.minusHours(2), "history_operation_type_card_purchase", false, BigDecimal("4500.00"), "Magnum Cash&Carry", "5411 Grocery stores", promo = Promo("AVAILABLE")),
            Operation(1002, 5002, "77011234567", now.minusDays(1), "history_operation_type_topup", true, BigDecimal("20000.00"), "Card top-up", null),
            Operation(1003, 5003, "77011234567", now.minusDays(1).minusHours(3), "history_operation_type_mobile_transfer", false, BigDecimal("2000.00"), "Aliya K.", null),
            Operation(1004, 5004, "77011234567", now.minusDays(45), "history_operation_type_topup", true, BigDecimal("7000.00"), "Kaspi top-up", null),
            Operation(1005, 5005, "77011234567", now.minusDays(50), "history_operation_type_card_purchase", false, BigDecimal("3100.00"), "Technodom", "5732 Electronics"),
        )
    }

    /** The periods asked for, as the app sent them (dateFrom to dateTo). */
    val periodsAsked = mutableListOf<Pair<String, String>>()

    /** Records an operation of [phone] confirmed now: its type, direction, amount and counterpart. */
    fun record(phone: String, type: String, credit: Boolean, amount: BigDecimal, party: String, innerId: Long? = null) {
        val id = (operations.maxOfOrNull { it.id } ?: 1000L) + 1
        operations += Operation(id, innerId, phone, LocalDateTime.now(ZoneOffset.UTC).withNano(0), type, credit, amount, party, null)
    }
}

private val isoTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

fun historyMoney(value: BigDecimal, sign: String = "") = mapOf(
    "value" to value,
    "formatted" to sign + String.format(Locale.ROOT, "%,.2f ₸", value).replace(',', ' '),
)

private fun historyText(key: String?, message: String? = null) = mapOf("key" to key, "message" to message)

private fun HistoryState.promoAnswer(operation: HistoryState.Operation): Map<String, Any?>? {
    val promo = operation.promo ?: return null
    val won = promo.matchedDigits > 0
    return mapOf(
        "title" to historyText(null, "New-Year draw №$drawNumber"),
        "header" to historyText(null, if (promo.status == "AVAILABLE") null else if (won) "You won!" else "No luck this time"),
        "description" to historyText(null, if (won) "${promo.matchedDigits} digits matched the draw number" else "No digits matched the draw number"),
        "matchedDigitsLength" to promo.matchedDigits,
        "status" to promo.status,
        "image" to null,
        "action" to null,
    )
}

fun HistoryState.item(operation: HistoryState.Operation) = mapOf(
    "innerTransactionId" to operation.innerId,
    "transactionId" to operation.id,
    "amount" to historyMoney(operation.amount, if (operation.credit) "+" else "-"),
    "direction" to if (operation.credit) "CREDIT" else "DEBIT",
    "origAmount" to historyMoney(operation.amount),
    "commission" to historyMoney(BigDecimal.ZERO),
    "transactionDateTime" to isoTime.format(operation.time),
    "transactionDetails" to mapOf(
        "type" to historyText(operation.type, typeWords[operation.type]),
        "status" to historyText(operation.status),
        "sender" to historyText(null, if (operation.credit) operation.party else "My account"),
        "recipient" to historyText(null, if (operation.credit) "My account" else operation.party),
        "mcc" to operation.mcc?.let { historyText(null, it) },
        "image" to null,
        "actions" to listOf(mapOf("action" to "DOWNLOAD_RECEIPT", "name" to historyText(null, "Receipt"))),
        "comment" to null,
    ),
    "newYearPromo" to promoAnswer(operation),
)

/** A one-page PDF with [lines] of text. */
private fun receiptPdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${line.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }
        .joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

fun Routes.historyEndpoints(state: BankState) {
    val history = state.history

    get("user/v2/history") {
        val user = user(state) ?: return@get unauthorized()
        val from = LocalDateTime.parse(query("dateFrom"), isoTime)
        val to = LocalDateTime.parse(query("dateTo"), isoTime)
        if (from.isAfter(to)) return@get errorAnswer(400, "history.period.invalid", "dateFrom is after dateTo")
        history.periodsAsked += query("dateFrom")!! to query("dateTo")!!
        val page = query("page")?.toInt() ?: 0
        val size = query("pageSize")?.toInt() ?: 30
        val all = history.operations
            .filter { it.phone == user.phone && !it.time.isBefore(from) && !it.time.isAfter(to) }
            .sortedByDescending { it.time }
        json(mapOf("data" to all.drop(page * size).take(size).map { history.item(it) }, "page" to page, "pageSize" to size, "total" to all.size))
    }

    post("/user/promo/new-year/request/{externalId}") {
        val user = user(state) ?: return@post unauthorized()
        val operation = history.operations.find { it.phone == user.phone && it.id.toString() == path("externalId") && it.promo != null }
            ?: return@post errorAnswer(404, "promo.not_found", "No promo operation ${path("externalId")}")
        val promo = operation.promo!!
        if (promo.status == "AVAILABLE") {
            promo.matchedDigits = operation.id.toString().reversed().zip(history.drawNumber.reversed()).takeWhile { it.first == it.second }.size
            promo.status = "PROCESSED"
        }
        json(history.promoAnswer(operation))
    }

    get("receipt/detailed/{transactionId}/pdf") {
        val user = user(state) ?: return@get unauthorized()
        val id = path("transactionId")
        // a payment's receipt is asked for by the inner id, a history one by the operation's id
        val operation = history.operations.find {
            it.phone == user.phone && (if (query("source") == "PAYMENT") it.innerId.toString() else it.id.toString()) == id
        } ?: return@get errorAnswer(404, "receipt.not_found", "No operation $id")
        val lines = listOf(
            "Receipt No ${operation.id}",
            "Date: ${isoTime.format(operation.time)}",
            "Amount: ${String.format(Locale.ROOT, "%.2f KZT", operation.amount)}",
            "${if (operation.credit) "From" else "To"}: ${operation.party}",
            "Status: completed",
        )
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(Buffer().write(receiptPdf(lines)))
    }
}
