/*
 * Gives the content type for each row: it reads the payer at the index and passes it to
 * ParticipantsListNullTransform, so every row's type is null.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

class ParticipantsListContentType(
    val list: List<Payer>
) : Function1<Int, Any?> {
    val transform: (Any?) -> Any? = ParticipantsListNullTransform

    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException here.
        val item = list[index]
        return transform.invoke(item)
    }
}
