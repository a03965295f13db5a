/*
 * Ways to split a requested sum among payers, each holding a string resource ID for its label.
 */
package kz.dorvovik.requestToPay.domain.entity.enums

enum class RtpSumType(private val textID: Int) {
    EQUALLY(R.string.rtp_sum_divide_equally),
    MANUALLY(R.string.rtp_sum_divide_manual);

    fun getTextID(): Int {
        return textID
    }
}
