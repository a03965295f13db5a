// Stands in for the bank's backend: identification (IIdentificationApiClient) -- the identity
// document on file that the personal data screen shows, and the identification (v2) that puts it
// there from the document's pictures, the selfie and the fields read from the document. The user's
// role itself is SessionState.User.role (SessionEndpoints.kt).
package kz.dorvovik.backend

import com.google.gson.JsonParser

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

    // the document's pictures (front, and back for a card), the selfie and the fields read from the
    // document: readable pictures and an IIN identify the user, fully when both sides came
    post("user/identification/v2") {
        val user = user(state) ?: return@post unauthorized()
        val parts = parts()
        val fields = parts["recognitionResult"]?.let { runCatching { JsonParser.parseString(String(it)).asJsonObject }.getOrNull() }
        fun field(name: String) = fields?.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (picture(parts["docFront"]) == null || picture(parts["photo"]) == null || field("iin").length != 12) {
            return@post json(mapOf("role" to "r_user", "title" to mapOf("message" to "Not identified"),
                "description" to mapOf("message" to "The document or the selfie could not be read")))
        }
        val full = picture(parts["docBack"]) != null
        user.role = if (full) "FULL" else "PART"
        fun date(ddMMyyyy: String) = if (ddMMyyyy.length == 8) "${ddMMyyyy.substring(4)}-${ddMMyyyy.substring(2, 4)}-${ddMMyyyy.substring(0, 2)}" else ddMMyyyy
        identification.documents[user.phone] = IdentificationState.Document(
            field("first_name"), field("middle_name"), field("last_name"), date(field("birth_date")),
            if (field("doc_type") == "29") "PASSPORT" else "NATIONAL_ID", field("id_number"), field("issuer"),
            date(field("issue_date")), date(field("expiry_date")),
        )
        json(mapOf(
            "role" to if (full) "r_fully_identified" else "r_identified",
            "title" to mapOf("message" to "You are identified"),
            "description" to mapOf("message" to if (full) "Full identification: all of the bank's services are open to you"
                else "Partial identification: scan both sides of an ID card for full identification"),
        ))
    }
}
