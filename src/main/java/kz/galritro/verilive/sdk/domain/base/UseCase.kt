/*
 * Base for suspend operations that turn a PARAM into a RESULT, with a dispatcher that defaults to
 * Dispatchers.Default.
 */
package kz.galritro.verilive.sdk.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class UseCase<in PARAM, out RESULT>(
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    abstract suspend fun excecute(param: PARAM): RESULT
}
