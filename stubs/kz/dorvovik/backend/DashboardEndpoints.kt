// Stands in for the bank's backend: the home tab's basics (IDashboardApiClient) that DashboardFragment
// calls when the main screen opens -- whether the dashboard is paused for maintenance or an account
// being created (the stub), the user's balance, its sections (the quick-action buttons, the cashback and
// the overdraft; the app takes an empty list for an error), its cards (CardEndpoints.kt) and its last
// operations (the newest of its history, HistoryEndpoints.kt).
package kz.dorvovik.backend

import java.math.BigDecimal
import java.util.Locale

/** What the home tab shows: the stub (NONE, TIMED, TIMED_RETRY, ACTION, ACCOUNT_CREATION), and each user's balance and lists. */
class DashboardState {
    var stub = "NONE"

    /** What the stub says, and after how many seconds the app asks again. */
    var stubTitle = "Technical works"
    var stubText = "The app is being updated. It will be back in a few minutes."
    var stubSeconds = 30
    val balances: MutableMap<String, BigDecimal> = mutableMapOf("77011234567" to BigDecimal("150000.00"))

    /**
     * A section: buttons, each with its title and the page (ActionParser's) that it opens; or the
     * cashback (its balance); or the overdraft (its status: UNUSED, USED, EXPIRING).
     */
    class Section(
        val id: Long, val title: String, val weight: Int, val buttons: List<Pair<String, String>> = emptyList(),
        var cashback: BigDecimal? = null, var overdraft: String? = null,
    )

    val sections: MutableMap<String, MutableList<Section>> = mutableMapOf(
        "77011234567" to mutableListOf(
            Section(1, "Quick actions", 1, listOf("Transfer" to "TRANSFER", "Top up" to "TOPUP", "Payments" to "PAYMENTS")),
            Section(2, "Cashback", 2, cashback = BigDecimal("1250")),
            Section(3, "Overdraft", 3, overdraft = "UNUSED"),
        ),
    )
    val cards: MutableMap<String, MutableList<Card>> = mutableMapOf(
        "77011234567" to mutableListOf(Card("c-1001", "4400430011223344", "123", 9, 29)),
    )
}

fun Routes.dashboardEndpoints(state: BankState) {

    get("user/stub/dashboard") {
        user(state) ?: return@get unauthorized()
        val dashboard = state.dashboard
        json(mapOf("type" to dashboard.stub, "ttl" to dashboard.stubSeconds, "content" to mapOf(
            "title" to mapOf("message" to dashboard.stubTitle), "description" to mapOf("message" to dashboard.stubText),
            "statusImage" to null, "actions" to null, "additionalMessage" to null,
        )))
    }

    get("user/v2/dashboard/balance") {
        val user = user(state) ?: return@get unauthorized()
        val balance = state.dashboard.balances[user.phone] ?: BigDecimal.ZERO
        val value = mapOf("formatted" to String.format(Locale.ROOT, "%,.2f ₸", balance).replace(',', ' '), "value" to balance)
        json(mapOf("account" to value, "mobile" to state.attachBalance.mobile(user.phone), "total" to value))
    }

    get("user/dashboard/items") {
        val user = user(state) ?: return@get unauthorized()
        json(state.dashboard.sections[user.phone].orEmpty().map {
            mapOf("id" to it.id, "source" to "BUTTONS", "title" to mapOf("message" to it.title), "type" to "BUTTONS", "weight" to it.weight)
        })
    }

    get("user/dashboard/items/{itemId}") {
        val user = user(state) ?: return@get unauthorized()
        val section = state.dashboard.sections[user.phone].orEmpty().find { it.id.toString() == path("itemId") }
            ?: return@get errorAnswer(404, "dashboard.item.not_found", "No section ${path("itemId")}")
        val cashback = section.cashback
        val overdraft = section.overdraft
        json(mapOf("state" to "AVAILABLE", "data" to when {
            cashback != null -> mapOf(
                "balance" to mapOf("formatted" to String.format(Locale.ROOT, "%,.0f ₸", cashback).replace(',', ' '), "value" to cashback),
                "description" to mapOf("message" to "Your cashback"), "icon" to "", "link" to mapOf("type" to "PAGE", "action" to mapOf("page" to "BONUS")),
            )
            overdraft != null -> mapOf(
                "title" to mapOf("message" to section.title), "status" to overdraft, "image" to "", "link" to null,
                "description" to mapOf("message" to if (overdraft == "UNUSED") "Up to 50 000 ₸ when your balance runs out" else "Overdraft in use"),
            )
            else -> section.buttons.mapIndexed { i, (title, page) ->
                mapOf("id" to i + 1, "image" to "", "priority" to i + 1, "redirect" to mapOf("page" to page), "title" to mapOf("message" to title))
            }
        }))
    }

    get("user/dashboard/cards") {
        val user = user(state) ?: return@get unauthorized()
        json(state.dashboard.cards[user.phone].orEmpty().map { it.answer() })
    }

    get("user/history/top") {
        val user = user(state) ?: return@get unauthorized()
        val history = state.history
        json(history.operations.filter { it.phone == user.phone }.sortedByDescending { it.time }.take(5).map { history.item(it) })
    }
}
