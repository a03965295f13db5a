/*
 * Generic contract that turns Params into a Type result, plus an empty None object.
 */
package kz.dorvovik.common.api.interactor

interface Interactor<Params, Type> {
    fun execute(params: Params): Type

    object None
}
