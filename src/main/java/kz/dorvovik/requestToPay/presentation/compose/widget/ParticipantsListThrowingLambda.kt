/*
 * Casts its argument to Number and converts it, then throws NullPointerException, so invoke never
 * returns.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

class ParticipantsListThrowingLambda protected constructor() : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        (index as Number).toInt()
        throw NullPointerException()
    }
}
