// Stands in for the bank's backend: the home tab's basics (IDashboardApiClient) that DashboardFragment
// calls when the main screen opens -- whether the dashboard is paused for maintenance or an account
// being created (the stub), the user's balance, its sections (here the quick-action buttons, which the
// app shows only when there is one), and its cards and last operations, empty until the dashboard's
// own job fills them in.
package kz.dorvovik.backend

import java.math.BigDecimal
import java.util.Locale

/** What the home tab shows: the stub (NONE, TIMED, TIMED_RETRY, ACTION, ACCOUNT_CREATION), and each user's balance and lists. */
class DashboardState {
    var stub = "NONE"
    val balances: MutableMap<String, BigDecimal> = mutableMapOf("77011234567" to BigDecimal("150000.00"))

    /** A section of buttons, each with its title and the page (ActionParser's) that it opens. */
    class Section(val id: Long, val title: String, val weight: Int, val buttons: List<Pair<String, String>>)

    val sections: MutableMap<String, MutableList<Section>> = mutableMapOf(
        "77011234567" to mutableListOf(Section(1, "Quick actions", 1, listOf("Transfer" to "TRANSFER", "Top up" to "TOPUP", "Payments" to "PAYMENTS"))),
    )
    val cards: MutableMap<String, MutableList<Any>> = mutableMapOf()
    val lastOperations: MutableMap<String, MutableList<Any>> = mutableMapOf()
}

fun Routes.dashboardEndpoints(state: BankState) {

    get("user/stub/dashboard") {
        user(state) ?: return@get unauthorized()
        json(mapOf("type" to state.dashboard.stub))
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
        json(mapOf("state" to "AVAILABLE", "data" to section.buttons.mapIndexed { i, (title, page) ->
            mapOf("id" to i + 1, "image" to "", "priority" to i + 1, "redirect" to mapOf("page" to page), "title" to mapOf("message" to title))
        }))
    }

    get("user/dashboard/cards") {
        val user = user(state) ?: return@get unauthorized()
        json(state.dashboard.cards[user.phone].orEmpty())
    }

    get("user/history/top") {
        val user = user(state) ?: return@get unauthorized()
        json(state.dashboard.lastOperations[user.phone].orEmpty())
    }
}
