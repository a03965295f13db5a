/*
 * Holds required acsUrl and termUrl strings, while paReq and pareqData may be null.
 */
package kz.dorvovik.topup.domain.entity

class CnpEntity(
    val acsUrl: String,
    val paReq: String?,
    val md: String?,
    val pareqData: String?,
    tranGuid: String,
    val termUrl: String,
)
