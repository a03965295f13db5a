/*
 * Builds the request body for saving a card from a domain card entity. It stamps the current time
 * as the last transaction date and turns the card's month-and-year expiry into the last calendar
 * day of that month. It also maps the boolean status to SUCCESS or FAILED and uses the bank name
 * as the nickname.
 */
package kz.dorvovik.topup.domain.mapper

import java.util.Calendar
import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.domain.entity.CardNativeEntity

class SaveCardMapper : Mapper<CardNativeEntity, SaveCardRequestBody> {

    override fun map(origin: CardNativeEntity): SaveCardRequestBody = toSaveCardRequestBody(origin)

    companion object{

        fun toSaveCardRequestBody(origin: CardNativeEntity): SaveCardRequestBody {
            // Formatted in the device's default time zone; the pattern carries no offset, so the
            // receiver sees local time.
            val currentDate = DateUtils.formatDate(Calendar.getInstance().time, "yyyy-MM-dd'T'HH:mm:ss")
            val bank = origin.bankName
            // Expected with the two-digit month first and the two-digit year last, e.g. "0926" or
            // "09/26"; both give 2026-09-01 below, and the year is always placed in the 2000s.
            val expDate = origin.expirationDate

            // Expiry date is the last day of the card's expiration month
            val expiryDate = DateUtils.formatDate(
                DateUtils.parseDate(
                    "20${expDate.takeLast(2)}-${expDate.take(2)}-01",
                    "yyyy-MM-dd"
                ).let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    // getActualMaximum accounts for month length and leap years, so 2026-09-01
                    // becomes 2026-09-30 and 2024-02-01 becomes 2024-02-29.
                    calendar.set(
                        Calendar.DAY_OF_MONTH,
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    )
                    calendar.time
                }, "yyyy-MM-dd"
            )

            // pan is the full card number turned to text with toString, not the masked form.
            return SaveCardRequestBody(
                cardholderName = "",
                expiryDate = expiryDate,
                lastTransactionDate = currentDate,
                lastTransactionStatus = if (origin.status) {
                    SaveCardRequestBody.LastTransactionStatusType.SUCCESS
                } else {
                    SaveCardRequestBody.LastTransactionStatusType.FAILED
                },
                nickName = bank,
                pan = origin.cardNumber.toString()
            )
        }

    }
}
