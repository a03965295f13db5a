// Stands in for the bank's backend: the additional (AML) data that AddressFragment's screens and the
// personal data's second tab read and save (IAddressApiClient, IWorkplaceApiClient,
// IEmailApiClient) -- the user's address with the dictionaries its pickers offer (countries, the
// KATO places by parent, a region's postal code), workplace and e-mail. Saving one marks it held in
// SessionState.User, which user/additional/data/get (SessionEndpoints.kt) reads back.
package kz.dorvovik.backend

/** The dictionaries, and each user's address, workplace and e-mail. */
class AmlState {

    /** Countries by their numeric ISO code (398 is Kazakhstan). */
    val countries: Map<String, String> = linkedMapOf(
        "398" to "Kazakhstan", "417" to "Kyrgyzstan", "643" to "Russia", "860" to "Uzbekistan", "276" to "Germany",
    )

    /** A KATO place: its code, name and the code of the place it lies in ("0" for the top). */
    class Place(val id: String, val name: String, val parent: String, val postalCode: String? = null)

    val places: List<Place> = listOf(
        Place("750000000", "Almaty city", "0"),
        Place("710000000", "Astana city", "0"),
        Place("190000000", "Almaty region", "0"),
        Place("751710000", "Almaly district", "750000000", "050004"),
        Place("751910000", "Medeu district", "750000000", "050020"),
        Place("711410000", "Yesil district", "710000000", "010000"),
        Place("711210000", "Almaty district", "710000000", "010010"),
        Place("194230000", "Talgar district", "190000000", "041600"),
    )

    class Address(
        val country: String?, val districtId: String, val regionId: String,
        val address: String, val postalCode: String, val isResident: Boolean,
    )

    class Workplace(val workplace: String, val position: String, val isUnemployed: Boolean, val isPublicOfficial: Boolean)

    class Email(val email: String, val agreement: Boolean)

    val addresses: MutableMap<String, Address> = mutableMapOf(
        "77011234567" to Address(null, "750000000", "751710000", "Abay avenue 10, flat 5", "050004", true),
    )
    val workplaces: MutableMap<String, Workplace> = mutableMapOf(
        "77011234567" to Workplace("Kazakhtelecom", "Engineer", false, false),
    )
    val emails: MutableMap<String, Email> = mutableMapOf(
        "77011234567" to Email("aigerim@mail.example", true),
    )

    fun place(id: String): Place? = places.find { it.id == id }
}

private fun dictionaryItem(key: String, text: String) = mapOf("key" to key, "message" to text)

fun Routes.amlEndpoints(state: BankState) {
    val aml = state.aml

    get("/assets/dictionary/values/country") {
        user(state) ?: return@get unauthorized()
        json(aml.countries.map { (code, name) -> dictionaryItem(code, name) })
    }

    get("/assets/dictionary/values/kato/{parentId}") {
        user(state) ?: return@get unauthorized()
        json(aml.places.filter { it.parent == path("parentId") }.map { dictionaryItem(it.id, it.name) })
    }

    get("/assets/dictionary/item/postal_code/{regionId}") {
        user(state) ?: return@get unauthorized()
        val code = aml.place(path("regionId"))?.postalCode
            ?: return@get errorAnswer(404, "postal_code.not_found", "No postal code for ${path("regionId")}")
        json(dictionaryItem(path("regionId"), code))
    }

    get("/user/address/get") {
        val user = user(state) ?: return@get unauthorized()
        val address = aml.addresses[user.phone] ?: return@get errorAnswer(404, "address.not_found", "No address on file")
        json(mapOf(
            "district" to dictionaryItem(address.districtId, aml.place(address.districtId)?.name.orEmpty()),
            "region" to dictionaryItem(address.regionId, aml.place(address.regionId)?.name.orEmpty()),
            "address" to address.address,
            "country" to address.country?.let { dictionaryItem(it, aml.countries[it].orEmpty()) },
            "isResident" to address.isResident,
            "postalCode" to address.postalCode,
        ))
    }

    post("user/address/save") {
        val user = user(state) ?: return@post unauthorized()
        val sent = body.asJsonObject
        fun field(name: String) = sent.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val country = sent.get("country")?.takeUnless { it.isJsonNull }?.asString
        val resident = sent.get("isResident")?.asBoolean ?: false
        when {
            field("address").isBlank() -> return@post errorAnswer(400, "address.empty", "The address is empty")
            country != null && country !in aml.countries -> return@post errorAnswer(400, "address.country", "No country $country")
            resident && (aml.place(field("districtId")) == null || aml.place(field("regionId"))?.parent != field("districtId")) ->
                return@post errorAnswer(400, "address.place", "The region isn't in the district")
        }
        aml.addresses[user.phone] = AmlState.Address(country, field("districtId"), field("regionId"), field("address"), field("postalCode"), resident)
        user.hasAddress = true
        json(true)
    }

    get("user/employment/get") {
        val user = user(state) ?: return@get unauthorized()
        val workplace = aml.workplaces[user.phone] ?: return@get errorAnswer(404, "employment.not_found", "No workplace on file")
        json(mapOf("workplace" to workplace.workplace, "position" to workplace.position,
            "isUnemployed" to workplace.isUnemployed, "isPublicOfficial" to workplace.isPublicOfficial))
    }

    post("user/employment/save") {
        val user = user(state) ?: return@post unauthorized()
        val sent = body.asJsonObject
        val unemployed = sent.get("isUnemployed")?.asBoolean ?: false
        val workplace = sent.get("workplace")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val position = sent.get("position")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (!unemployed && (workplace.isBlank() || position.isBlank())) {
            return@post errorAnswer(400, "employment.empty", "The workplace or position is empty")
        }
        aml.workplaces[user.phone] = AmlState.Workplace(workplace, position, unemployed, sent.get("isPublicOfficial")?.asBoolean ?: false)
        user.hasEmployment = true
        json(true)
    }

    get("user/email/get") {
        val user = user(state) ?: return@get unauthorized()
        val email = aml.emails[user.phone] ?: return@get errorAnswer(404, "email.not_found", "No e-mail on file")
        json(mapOf("email" to email.email, "emailNotifsAgreement" to email.agreement))
    }

    post("user/email/save") {
        val user = user(state) ?: return@post unauthorized()
        val sent = body.asJsonObject
        val email = sent.get("email")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return@post errorAnswer(400, "email.invalid", "The e-mail is malformed")
        aml.emails[user.phone] = AmlState.Email(email, sent.get("emailNotifsAgreement")?.asBoolean ?: false)
        user.hasEmail = true
        json(true)
    }
}
