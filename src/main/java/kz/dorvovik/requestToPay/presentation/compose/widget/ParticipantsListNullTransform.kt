/*
 * Maps any argument, null included, to null.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

object ParticipantsListNullTransform : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = null
}
