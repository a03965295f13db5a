/*
 * Adapts a function to a LiveData Observer; equality and hash follow the wrapped function, so two
 * adapters around one function count as the same observer.
 */
package kz.dorvovik.dashboard.presentation.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: Function1<in Any, Unit>) :
    Observer<Any>,
    FunctionAdapter {

    override fun onChanged(p0: Any) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> function == other.functionDelegate
        else -> false
    }

    override fun hashCode(): Int = function.hashCode()
}
