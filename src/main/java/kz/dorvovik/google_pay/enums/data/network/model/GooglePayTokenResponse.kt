/*
 * One token list entry; Gson matches the field name "reference".
 */
package kz.dorvovik.google_pay.enums.data.network.model

class GooglePayTokenResponse(
    val reference: String,
)
