// Stands in for the bank's backend: ordering a card (IIssueCardApiClient) from IssueWhyCardFragment
// and IssueCardFragment through IssueCardViewModel. A user who isn't identified is refused with the
// answer that the app reads as "go and identify"; for the others the bank opens a card that stays
// pending while it is made, and puts it among the user's cards on the home (DashboardState.cards).
package kz.dorvovik.backend

import java.util.UUID

/** The cards ordered, per phone: their uid, kind (cardType) and whether a mobile balance is linked. */
class CardIssueState {

    class Order(val uid: String, val cardType: String, val attachMobile: Boolean)

    val orders: MutableMap<String, MutableList<Order>> = mutableMapOf()
}

fun Routes.cardIssueEndpoints(state: BankState) {

    post("user/cards") {
        val user = user(state) ?: return@post unauthorized()
        if (user.role == "NO") return@post errorAnswer(403, "user.not_identified", "Identify yourself to order a card")
        val sent = body.asJsonObject
        val cardType = sent.get("cardType")?.takeUnless { it.isJsonNull }?.asString
            ?: return@post errorAnswer(400, "card.type", "No card type")
        val order = CardIssueState.Order(UUID.randomUUID().toString(), cardType,
            sent.get("attachMobile")?.takeUnless { it.isJsonNull }?.asBoolean ?: false)
        state.cardIssue.orders.getOrPut(user.phone) { mutableListOf() } += order
        // the home shows the card as pending until it is made
        state.dashboard.cards.getOrPut(user.phone) { mutableListOf() } +=
            Card(order.uid, "440043" + (1000000000L..9999999999L).random(), "%03d".format((0..999).random()), 12, 30, "PENDING")
        json(true)
    }
}
