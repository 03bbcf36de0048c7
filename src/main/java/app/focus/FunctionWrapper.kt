package app.focus

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function so that two wrappers compare equal when the functions they wrap are equal.
 */
internal class FunctionWrapper(val function: (Any?) -> Any?) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped functions, so two wrappers of one function match; hashCode
        // agrees with this.
        return other is FunctionWrapper &&
            function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
