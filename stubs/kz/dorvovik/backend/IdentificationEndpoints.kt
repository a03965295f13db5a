// Stands in for the bank's backend: identification (IIdentificationApiClient) -- the identity
// document on file that the personal data screen shows. The user's role itself is
// SessionState.User.role (SessionEndpoints.kt).
package kz.dorvovik.backend

/** Each identified user's identity document. */
class IdentificationState {

    /** An identity document as the bank holds it. */
    class Document(
        val firstname: String, val middlename: String, val lastname: String, val birthdate: String,
        val docType: String, val docNumber: String, val issuer: String, val issueDate: String, val expirationDate: String,
    )

    val documents: MutableMap<String, Document> = mutableMapOf(
        "77011234567" to Document("Aigerim", "Serikovna", "Nurlanova", "1992-04-17", "NATIONAL_ID", "045612378",
            "Ministry of Internal Affairs", "2019-08-02", "2029-08-01"),
    )
}

fun Routes.identificationEndpoints(state: BankState) {
    val identification = state.identification

    get("user/identification/data") {
        val user = user(state) ?: return@get unauthorized()
        val document = identification.documents[user.phone]?.takeIf { user.role != "NO" }
        json(mapOf(
            // a user not yet identified has a document with nothing on it
            "document" to (document ?: emptyMap<String, Any>()),
            "files" to emptyList<Any>(),
            "identification" to mapOf("identificationStatus" to if (document == null) "NOT_IDENTIFIED" else "IDENTIFIED"),
        ))
    }
}
