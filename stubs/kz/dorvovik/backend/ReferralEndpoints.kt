// Stands in for the bank's backend: the referral programme (IReferralApiClient) that ReferralFragment
// calls -- my invite code and what it earns (the inviter side), the code of the friend who invited
// me (the referral side) with the stages that are left, and linking a friend's code, which the bank
// refuses for a code that no one holds or for my own -- and the app's event log (operation/log) that
// these screens write to as they open.
package kz.dorvovik.backend

/** Each user's invite code, the friend's code each has linked, and the stages of the programme. */
class ReferralState {

    /** Invite codes and the phone that holds each. */
    val codes: MutableMap<String, String> = mutableMapOf("AIDAR7" to "77011234567", "FRIEND5" to "77019998877")

    /** The code that each user has linked (whose invite they took). */
    val links: MutableMap<String, String> = mutableMapOf()

    /** Bonuses an inviter gets per friend. */
    var reward = 1000

    val stages = mutableListOf(
        "Enter a friend's code" to "Link the code of the friend who invited you",
        "Issue a virtual card" to "It takes a minute in the app",
        "Make a first purchase" to "Any purchase with the card counts",
    )
}

private fun referralText(message: String) = mapOf("key" to null, "message" to message)

private fun ReferralState.referralInfo(phone: String): Map<String, Any?> {
    val linked = links[phone]
    return mapOf(
        "pageAvailable" to true,
        "link" to linked?.let { mapOf("code" to it, "status" to "CREATED") },
        "panel" to mapOf(
            "title" to referralText(if (linked == null) "Got an invite code?" else "You joined by an invite"),
            "description" to referralText(if (linked == null) "Enter your friend's code" else "Code $linked is linked"),
            "image" to "",
        ),
        "status" to "AVAILABLE",
    )
}

fun Routes.referralEndpoints(state: BankState) {
    val referral = state.referral

    get("user/referral-program/inviter") {
        val user = user(state) ?: return@get unauthorized()
        val code = referral.codes.entries.firstOrNull { it.value == user.phone }?.key
        val invited = referral.links.values.count { it == code }
        json(mapOf(
            "demand" to mapOf("action" to null, "requirement" to "NO", "title" to referralText("Share my code")),
            "code" to code,
            "panel" to mapOf(
                "title" to referralText("Invite friends"),
                "description" to referralText("${referral.reward} bonuses for each friend. Friends invited: $invited"),
                "image" to "",
            ),
            "status" to if (code == null) "UNAVAILABLE" else "AVAILABLE",
        ))
    }

    get("user/referral-program/inviter/stages") {
        user(state) ?: return@get unauthorized()
        json(mapOf("stages" to listOf(
            mapOf("title" to referralText("Identify yourself"), "description" to referralText("Your invite code comes after it"), "isActive" to true, "order" to 1),
        )))
    }

    get("user/referral-program/referral") {
        val user = user(state) ?: return@get unauthorized()
        json(referral.referralInfo(user.phone))
    }

    get("user/referral-program/referral/stages") {
        val user = user(state) ?: return@get unauthorized()
        // the first stage that is not done yet is the active one
        val done = if (referral.links.containsKey(user.phone)) 1 else 0
        json(mapOf("stages" to referral.stages.mapIndexed { i, (title, description) ->
            mapOf("title" to referralText(title), "description" to referralText(description), "isActive" to (i == done), "order" to i + 1)
        }))
    }

    post("/user/referral-program/link") {
        val user = user(state) ?: return@post unauthorized()
        val code = body.asJsonObject.get("code")?.asString.orEmpty().trim().uppercase()
        val holder = referral.codes[code]
            ?: return@post errorAnswer(400, "referral.code.not_found", "There is no invite code $code")
        if (holder == user.phone) return@post errorAnswer(400, "referral.code.own", "This is your own invite code")
        if (referral.links.containsKey(user.phone)) return@post errorAnswer(400, "referral.code.linked", "An invite code is already linked")
        referral.links[user.phone] = code
        json(referral.referralInfo(user.phone))
    }
}
