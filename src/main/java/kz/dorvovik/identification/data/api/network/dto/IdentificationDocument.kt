/*
 * Gson maps an identity document JSON object onto this class and renames the lowercase keys
 * birthdate, firstname, lastname and middlename to camel-case properties; every field is nullable,
 * so a missing key gives null.
 */
package kz.dorvovik.identification.data.api.network.dto

import com.google.gson.annotations.SerializedName

class IdentificationDocument(
    @SerializedName("birthdate")
    val birthDate: String?,
    @SerializedName("docNumber")
    val docNumber: String?,
    @SerializedName("docType")
    val docType: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("issueDate")
    val issueDate: String?,
    @SerializedName("issuer")
    val issuer: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("middlename")
    val middleName: String?
)
