// Stands in for the bank's backend: the operation log that the app's analytics sends its events to
// (IAnalyticsApiClient.sendEvents, through BackendAnalyticsProvider), with the log it keeps.
package kz.dorvovik.backend

/** The events that each user's app logged, in the order they came: name and value. */
class OperationLogState {
    val events: MutableMap<String, MutableList<Pair<String, String?>>> = mutableMapOf()
}

fun Routes.analyticsEndpoints(state: BankState) {

    post("operation/log") {
        val user = user(state) ?: return@post unauthorized()
        val sent = body.asJsonObject
        val name = sent.get("event")?.takeIf { it.isJsonPrimitive }?.asString
            ?: return@post errorAnswer(400, "operation.event_missing", "The event has no name")
        val value = sent.get("value")?.takeUnless { it.isJsonNull }?.toString()
        state.operationLog.events.getOrPut(user.phone) { mutableListOf() } += name to value
        json(true)
    }
}
