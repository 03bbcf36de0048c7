/*
 * Adapts a function into a LiveData Observer that calls it with each changed value.
 */
package app.product.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<P>(
    private val function: (P) -> Any?,
    val type: Int
) : Observer<P>, FunctionAdapter {
    override fun onChanged(value: P) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality ignores type: any observer adapter whose delegate equals this function matches,
     * which keeps it consistent with hashCode below.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
