// Stands in for the bank's backend: the bonus programme (IBonusApiClient) that BonusMainFragment,
// its withdraw sheet and the bonus history call -- each user's bonus balance and rank, the cashback
// promotions, the monthly bonus limit, the bonus operations by period, and the withdrawal of the
// bonuses to the account (init, then confirm), which lowers the bonus balance, raises the
// account's balance (DashboardState) and is recorded in the history (HistoryState) -- and the FAQ lists (IQnaApiClient, user/question/{scope})
// with the answer pages that they link to.
package kz.dorvovik.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Each user's bonuses and bonus operations, the promotions, the limit and the FAQ. */
class BonusState {

    class Operation(val id: Long, val phone: String, val time: LocalDateTime, val withdraw: Boolean, val amount: BigDecimal, val title: String)

    class Question(val id: Long, val scope: String, val title: String, val answer: String)

    val balances: MutableMap<String, BigDecimal> = mutableMapOf("77011234567" to BigDecimal("3500"))

    /** Tenge paid for one bonus point, and the fewest points that can be withdrawn. */
    var coefficient = BigDecimal("1.00")
    var minimum = BigDecimal("1000")

    /** The monthly limit of bonuses to be earned. */
    var monthLimit = BigDecimal("10000")

    val ranks: MutableMap<String, String> = mutableMapOf("77011234567" to "Silver")

    /** Withdrawals initiated and not yet confirmed: the points each will move. */
    val pending: MutableMap<String, BigDecimal> = mutableMapOf()

    val operations: MutableList<Operation> = run {
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        mutableListOf(
            Operation(701, "77011234567", now.minusDays(40), false, BigDecimal("1500"), "Cashback for purchases"),
            Operation(702, "77011234567", now.minusDays(55), true, BigDecimal("1000"), "Bonuses to the account"),
            Operation(703, "77011234567", now.minusDays(70), false, BigDecimal("3000"), "Welcome bonus"),
        )
    }

    /** (id, type PERMANENT or ADDITIONAL, title, percent) */
    val promotions = mutableListOf(
        listOf(1L, "PERMANENT", "Groceries", "5"),
        listOf(2L, "PERMANENT", "Cafes and restaurants", "3"),
        listOf(3L, "ADDITIONAL", "Cinema this week", "10"),
    )

    /** The starts of the periods asked for, as the app sent them. */
    val periodsAsked = mutableListOf<String>()

    val questions = mutableListOf(
        Question(1, "BONUS", "How do I earn bonuses?", "Pay with the card: every purchase brings cashback in bonuses."),
        Question(2, "BONUS", "How do I withdraw bonuses?", "Tap Withdraw: the bonuses go to your account at the rate shown."),
        Question(3, "REFERRAL_I", "Who can I invite?", "Anyone who does not have an account yet."),
        Question(4, "TOP_UP", "How long does a top-up by card take?", "A few seconds once the card's bank confirms it."),
        Question(5, "TOP_UP", "Is there a fee for a top-up?", "No, a top-up by card is free."),
    )
}

private val bonusTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun bonusMessage(text: String?) = mapOf("key" to (text ?: ""), "message" to text)

private fun bonusRounded(value: BigDecimal) = mapOf("value" to value, "formatted" to value.toPlainString())

private fun earned(state: BonusState, phone: String): BigDecimal {
    val start = LocalDateTime.now(ZoneOffset.UTC).withDayOfMonth(1).toLocalDate().atStartOfDay()
    return state.operations.filter { it.phone == phone && !it.withdraw && !it.time.isBefore(start) }
        .fold(BigDecimal.ZERO) { sum, it -> sum + it.amount }
}

private fun bonusItem(operation: BonusState.Operation) = mapOf(
    "innerTransactionId" to null,
    "transactionId" to operation.id,
    "amount" to historyMoney(operation.amount, if (operation.withdraw) "-" else "+"),
    "direction" to if (operation.withdraw) "DEBIT" else "CREDIT",
    "origAmount" to historyMoney(operation.amount),
    "commission" to historyMoney(BigDecimal.ZERO),
    "transactionDateTime" to bonusTime.format(operation.time),
    "transactionDetails" to mapOf(
        "type" to mapOf("key" to if (operation.withdraw) "bonus_history_withdraw" else "bonus_history_accrual", "message" to operation.title),
        "status" to mapOf("key" to "history_operation_status_completed", "message" to null),
        "sender" to mapOf("key" to null, "message" to operation.title),
        "recipient" to mapOf("key" to null, "message" to operation.title),
        "mcc" to null,
        "image" to null,
        "actions" to emptyList<Any>(),
        "comment" to null,
    ),
)

fun Routes.bonusEndpoints(state: BankState) {
    val bonus = state.bonus

    get("user/bonus/info") {
        val user = user(state) ?: return@get unauthorized()
        val balance = bonus.balances[user.phone] ?: BigDecimal.ZERO
        json(mapOf(
            "header" to bonusMessage("Your bonuses"),
            "description" to bonusMessage("1 bonus = ${bonus.coefficient.toPlainString()} ₸"),
            "buttonActive" to (balance >= bonus.minimum),
            "availableBalance" to bonusRounded(balance),
            "coefficient" to bonusRounded(bonus.coefficient),
            "currency" to 398,
        ))
    }

    get("user/bonusrank") {
        val user = user(state) ?: return@get unauthorized()
        val rank = bonus.ranks[user.phone] ?: return@get errorAnswer(404, "bonus.rank.not_found", "No rank")
        json(mapOf("imageUrl" to "", "percent" to if (rank == "Silver") 2 else 1, "rankName" to rank))
    }

    get("user/bonus/sp/info") {
        user(state) ?: return@get unauthorized()
        json(mapOf("header" to bonusMessage("Superpower"), "description" to bonusMessage("Double cashback on your favourite category"), "image" to null))
    }

    get("user/cashback/promo") {
        user(state) ?: return@get unauthorized()
        json(bonus.promotions.map { (id, type, title, percent) ->
            mapOf(
                "id" to id, "title" to bonusMessage(title as String), "value" to bonusRounded(BigDecimal(percent as String)),
                "backgroundImage" to "", "type" to type, "redirectType" to "HTML_PAGE",
                "redirectUrl" to "https://cards-api.example/promo/$id",
            )
        })
    }

    get("user/bonus/history/top") {
        val user = user(state) ?: return@get unauthorized()
        json(bonus.operations.filter { it.phone == user.phone }.sortedByDescending { it.time }.take(5).map { bonusItem(it) })
    }

    get("user/bonus/history") {
        val user = user(state) ?: return@get unauthorized()
        val from = LocalDateTime.parse(query("dateFrom"), bonusTime)
        val to = LocalDateTime.parse(query("dateTo"), bonusTime)
        bonus.periodsAsked += query("dateFrom")!!
        json(bonus.operations.filter { it.phone == user.phone && !it.time.isBefore(from) && !it.time.isAfter(to) }
            .sortedByDescending { it.time }.map { bonusItem(it) })
    }

    get("user/history/bonus-limit/credit") {
        val user = user(state) ?: return@get unauthorized()
        val current = earned(bonus, user.phone)
        val remains = (bonus.monthLimit - current).max(BigDecimal.ZERO)
        json(mapOf(
            "limit" to bonusRounded(bonus.monthLimit), "current" to bonusRounded(current), "remains" to bonusRounded(remains),
            "percentage" to current.multiply(BigDecimal(100)).divide(bonus.monthLimit, 2, RoundingMode.HALF_UP),
            "title" to mapOf("key" to null, "message" to "Bonus limit this month"),
            "description" to mapOf("key" to null, "message" to "${remains.toPlainString()} more bonuses can be earned"),
        ))
    }

    post("user/bonus/withdraw") {
        val user = user(state) ?: return@post unauthorized()
        val balance = bonus.balances[user.phone] ?: BigDecimal.ZERO
        if (balance < bonus.minimum) {
            return@post errorAnswer(400, "payment-service.error.bonus_amount_less_than_required", "At least ${bonus.minimum} bonuses are needed")
        }
        bonus.pending[user.phone] = balance
        json(mapOf(
            "header" to bonusMessage("Withdraw bonuses"),
            "description" to bonusMessage("The bonuses go to your account"),
            "imageUrl" to "",
            "availableBalance" to bonusRounded(balance),
            "coefficient" to bonus.coefficient,
            "total" to historyMoney(balance * bonus.coefficient),
        ))
    }

    post("user/bonus/withdraw/confirm") {
        val user = user(state) ?: return@post unauthorized()
        val points = bonus.pending.remove(user.phone)
            ?: return@post errorAnswer(400, "payment-service.error.withdraw_not_initiated", "No withdrawal to confirm")
        bonus.balances[user.phone] = (bonus.balances[user.phone] ?: BigDecimal.ZERO) - points
        val balances = state.dashboard.balances
        balances[user.phone] = (balances[user.phone] ?: BigDecimal.ZERO) + points * bonus.coefficient
        state.history.record(user.phone, "history_operation_type_topup_bonus", true, points * bonus.coefficient, "Bonuses")
        val id = (bonus.operations.maxOfOrNull { it.id } ?: 700L) + 1
        bonus.operations += BonusState.Operation(id, user.phone, LocalDateTime.now(ZoneOffset.UTC).withNano(0), true, points, "Bonuses to the account")
        json(mapOf("transactionId" to id))
    }

    get("user/question/{scope}") {
        user(state) ?: return@get unauthorized()
        json(mapOf(
            "questions" to bonus.questions.filter { it.scope == path("scope") }.mapIndexed { i, it ->
                mapOf(
                    "id" to it.id, "scope" to it.scope, "answerUrl" to "https://cards-api.example/question/${it.id}/answer",
                    "answerType" to "HTML_PAGE", "titleKey" to bonusMessage(it.title), "priority" to i + 1,
                )
            },
            "canCreateNewQuestion" to false,
        ))
    }

    get("question/{id}/answer") {
        val question = bonus.questions.find { it.id.toString() == path("id") }
            ?: return@get errorAnswer(404, "question.not_found", "No question ${path("id")}")
        okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h3>${question.title}</h3><p>${question.answer}</p></body></html>")
    }
}
