// Stands in for the bank's backend: the payments endpoints (IPaymentApiClient) that
// PaymentsCatalogFragment, PaymentFragment, ConfirmPaymentBottomDialog and PaymentOtpFragment call --
// the catalog tree (categories holding sub-categories and merchants), a merchant's fields, the
// payment sources (the user's account with its balance), the commission, the validation of the
// fields, the creation of a payment, its SMS code and its confirmation, which takes the total off
// the balance that the dashboard reads and records the payment in the history (HistoryState).
package kz.dorvovik.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.util.Locale

/** The catalog, the merchants with their fields, and the payments made. */
class PaymentState {

    /** A catalog entry: a category (holding others) or a merchant, under [parentId] (null: the top). */
    class Entry(val id: Long, val parentId: Long?, val title: String, val type: String, val priority: Int)

    /** A merchant's field: [key] is its role (ACCOUNT, AMOUNT...), [type] its value type (the app's FieldType: PHONE, TEXT, NUMBER...). */
    class Field(val id: Long, val title: String, val key: String, val type: String, val priority: Int, val required: Boolean)

    /** A merchant: its fields, and its commission in percent of the amount. */
    class Merchant(val id: Long, val title: String, val fields: List<Field>, val commissionPercent: BigDecimal)

    val catalog: MutableList<Entry> = mutableListOf(
        Entry(1, null, "Mobile", "CATEGORY", 1),
        Entry(2, null, "Utilities", "CATEGORY", 2),
        Entry(101, 1, "Kcell", "MERCHANT", 1),
        Entry(3, 2, "Electricity", "CATEGORY", 1),
        Entry(4, 2, "Water", "CATEGORY", 2),
        Entry(201, 3, "City Power", "MERCHANT", 1),
        Entry(202, 4, "City Water", "MERCHANT", 1),
    )

    val merchants: MutableMap<Long, Merchant> = listOf(
        // the mobile payment that the contacts screen opens (merchant 0, the app's default there)
        Merchant(0, "Mobile", listOf(
            Field(31, "Phone number", "ACCOUNT", "PHONE", 1, true),
            Field(32, "Amount", "AMOUNT", "NUMBER", 2, true),
        ), BigDecimal.ZERO),
        Merchant(101, "Kcell", listOf(
            Field(1, "Phone number", "ACCOUNT", "PHONE", 1, true),
            Field(2, "Amount", "AMOUNT", "NUMBER", 2, true),
        ), BigDecimal.ZERO),
        Merchant(201, "City Power", listOf(
            Field(11, "Account number", "ACCOUNT", "TEXT", 1, true),
            Field(12, "Amount", "AMOUNT", "NUMBER", 2, true),
        ), BigDecimal("1.5")),
        Merchant(202, "City Water", listOf(
            Field(21, "Account number", "ACCOUNT", "TEXT", 1, true),
            Field(22, "Amount", "AMOUNT", "NUMBER", 2, true),
        ), BigDecimal("1")),
    ).associateBy { it.id }.toMutableMap()

    /** A payment created by POST user/payment: NEW until its code confirms it (PAID). */
    class Payment(val id: Long, val phone: String, val merchantId: Long, val fields: Map<String, String>,
                  val amount: BigDecimal, val commission: BigDecimal) {
        var status = "NEW"
        var code: String? = null
        val total: BigDecimal get() = amount + commission
    }

    val payments: MutableList<Payment> = mutableListOf()
    val otpLifetimeSeconds = 60
    val otpMaxFail = 3
    private val random = SecureRandom()

    fun commission(merchant: Merchant, amount: BigDecimal): BigDecimal =
        amount.multiply(merchant.commissionPercent).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)

    fun newCode(): String = (1..4).joinToString("") { random.nextInt(10).toString() }
}

private fun money(value: BigDecimal) =
    mapOf("formatted" to String.format(Locale.ROOT, "%,.2f ₸", value).replace(',', ' '), "value" to value)

private fun text(value: String) = mapOf("key" to null, "message" to value)

/** The fields of a request body ("fields": {fieldId: value}) as text. */
private fun Call.fields(): Map<String, String> =
    body.asJsonObject.getAsJsonObject("fields")?.entrySet()?.associate { (k, v) ->
        k to if (v.isJsonNull) "" else v.asString
    }.orEmpty()

/** The merchant of a body, and the fields that it refuses (empty required ones, a non-numeric amount). */
private fun Call.check(state: PaymentState): Pair<PaymentState.Merchant?, List<Map<String, Any?>>> {
    val merchant = state.merchants[body.asJsonObject.get("merchantId")?.asLong]
        ?: return null to emptyList()
    val values = fields()
    val errors = merchant.fields.mapNotNull { field ->
        val value = values[field.id.toString()].orEmpty()
        val message = when {
            field.required && value.isBlank() -> "Fill in ${field.title}"
            field.key == "AMOUNT" && (value.toBigDecimalOrNull()?.signum() ?: 0) <= 0 -> "Enter an amount above zero"
            else -> null
        } ?: return@mapNotNull null
        mapOf("fieldId" to field.id, "fieldKey" to field.key, "validatorId" to 1, "message" to text(message))
    }
    return merchant to errors
}

private fun PaymentState.Merchant.amountOf(values: Map<String, String>): BigDecimal =
    values[fields.first { it.key == "AMOUNT" }.id.toString()]?.toBigDecimalOrNull() ?: BigDecimal.ZERO

fun Routes.paymentEndpoints(state: BankState) {
    val payments = state.payments

    get("user/catalog") {
        user(state) ?: return@get unauthorized()
        val parent = query("parentId")?.toLongOrNull()
        json(payments.catalog.filter { it.parentId == parent }.sortedBy { it.priority }.map {
            mapOf("id" to it.id, "title" to text(it.title), "description" to null, "image" to null,
                "priority" to it.priority, "type" to it.type)
        })
    }

    get("user/catalog/merchant/{id}") {
        user(state) ?: return@get unauthorized()
        val merchant = payments.merchants[path("id").toLongOrNull()]
            ?: return@get errorAnswer(404, "merchant.not_found", "No merchant ${path("id")}")
        json(mapOf("id" to merchant.id, "title" to text(merchant.title), "description" to text(merchant.title),
            "image" to null, "status" to "ACTIVE", "fields" to merchant.fields.map { field ->
                mapOf("id" to field.id, "title" to text(field.title), "description" to text(field.title),
                    "key" to field.key, "type" to field.type, "priority" to field.priority,
                    "validations" to listOfNotNull(if (field.required) mapOf("id" to 1, "type" to "VT_EMPTY",
                        "error" to text("Fill in ${field.title}"), "params" to mapOf("canBeEmpty" to false)) else null))
            }))
    }

    get("user/payment-source") {
        val user = user(state) ?: return@get unauthorized()
        val balance = state.dashboard.balances[user.phone] ?: BigDecimal.ZERO
        json(listOf(mapOf("type" to "ACCOUNT", "status" to "ACTIVE", "available" to money(balance), "total" to money(balance),
            "accountNumber" to "KZ00ACC${user.phone}", "title" to text("Main account"), "cardUid" to "acc-${user.phone}", "image" to "KZT")))
    }

    post("user/payment/commission/calculate") {
        user(state) ?: return@post unauthorized()
        val merchant = payments.merchants[body.asJsonObject.get("merchantId")?.asLong]
            ?: return@post errorAnswer(404, "merchant.not_found", "No such merchant")
        json(mapOf("commission" to money(payments.commission(merchant, merchant.amountOf(fields())))))
    }

    post("user/validation/payment") {
        user(state) ?: return@post unauthorized()
        val (merchant, errors) = check(payments)
        when {
            merchant == null -> errorAnswer(404, "merchant.not_found", "No such merchant")
            errors.isNotEmpty() -> json(mapOf("message" to "validation.failed", "description" to "Check the fields", "data" to errors), 422)
            else -> json(mapOf("valid" to true))
        }
    }

    post("user/payment") {
        val user = user(state) ?: return@post unauthorized()
        val (merchant, errors) = check(payments)
        if (merchant == null) return@post errorAnswer(404, "merchant.not_found", "No such merchant")
        if (errors.isNotEmpty()) return@post json(mapOf("message" to "validation.failed", "description" to "Check the fields", "data" to errors), 422)
        val source = (body.asJsonObject.get("type") as? JsonObject)?.get("cardUid")?.asString
        if (source != "acc-${user.phone}") return@post errorAnswer(400, "payment.source", "Unknown payment source")
        val amount = merchant.amountOf(fields())
        val payment = PaymentState.Payment(payments.payments.size + 1L, user.phone, merchant.id, fields(), amount,
            payments.commission(merchant, amount))
        if (payment.total > (state.dashboard.balances[user.phone] ?: BigDecimal.ZERO))
            return@post errorAnswer(400, "payment.insufficient_funds", "Not enough money on the account")
        payments.payments += payment
        json(mapOf("confirmationMode" to "OTP",
            "otpParams" to mapOf("lifeTime" to payments.otpLifetimeSeconds.toDouble(), "maxFail" to payments.otpMaxFail),
            "createdPayment" to mapOf("id" to payment.id,
                "amount" to mapOf("total" to money(payment.total), "payment" to money(amount), "commission" to money(payment.commission)),
                "target" to mapOf("title" to text(merchant.title)))))
    }

    post("user/payment/{paymentId}/otp") {
        val user = user(state) ?: return@post unauthorized()
        val payment = payments.payments.find { it.id.toString() == path("paymentId") && it.phone == user.phone && it.status == "NEW" }
            ?: return@post errorAnswer(404, "payment.not_found", "No such payment")
        payment.code = payments.newCode()
        json(mapOf("confirmationMode" to "OTP",
            "otpParams" to mapOf("lifeTime" to "PT${payments.otpLifetimeSeconds}S", "maxFail" to payments.otpMaxFail)))
    }

    post("user/payment/{paymentId}") {
        val user = user(state) ?: return@post unauthorized()
        val payment = payments.payments.find { it.id.toString() == path("paymentId") && it.phone == user.phone && it.status == "NEW" }
            ?: return@post errorAnswer(404, "payment.not_found", "No such payment")
        val otp = body.asJsonObject.get("otp")?.takeUnless { it.isJsonNull }?.asString
        if (payment.code == null || otp != payment.code) return@post errorAnswer(400, "otp.invalid", "The code is wrong")
        val balance = state.dashboard.balances[user.phone] ?: BigDecimal.ZERO
        if (payment.total > balance) return@post errorAnswer(400, "payment.insufficient_funds", "Not enough money on the account")
        state.dashboard.balances[user.phone] = balance - payment.total
        payment.status = "PAID"
        state.history.record(user.phone, "history_operation_type_payment", false, payment.total, payments.merchants.getValue(payment.merchantId).title, payment.id)
        json(mapOf("id" to payment.id, "amount" to money(payment.total)))
    }
}
