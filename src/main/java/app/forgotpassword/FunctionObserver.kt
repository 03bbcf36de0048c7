/*
 * Wraps a (Any?) -> Unit function as a LiveData Observer, handing each value it receives straight
 * to that function. It also implements FunctionAdapter, so two observers wrapping the same
 * function are equal and hash alike, and collections that compare observers by equals treat them
 * as one. Each method switches on the index, but every branch, including the fallback, does the
 * same thing, so the index never changes the result.
 */
package app.forgotpassword

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit,
    private val index: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * True for any other Observer that also implements FunctionAdapter with an equal delegate,
     * even one of another class or with another index; an Observer without FunctionAdapter never
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        when (index) {
            0 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            1 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            2 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            3 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            4 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            5 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            6 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            7 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            8 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            9 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            10 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            11 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            12 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
            13 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }
        // Indexes outside 0 to 13 fall through to this same comparison.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Returns the wrapped function for every index; equals and hashCode both rely on it, so the
     * two stay consistent.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (index) {
            0 -> return function
            1 -> return function
            2 -> return function
            3 -> return function
            4 -> return function
            5 -> return function
            6 -> return function
            7 -> return function
            8 -> return function
            9 -> return function
            10 -> return function
            11 -> return function
            12 -> return function
            13 -> return function
        }
        return function
    }

    /**
     * Only the delegate is hashed, matching equals. For example, wrappers of one function with
     * indexes 3 and 9 are equal and share a hash.
     */
    override fun hashCode(): Int {
        when (index) {
            0 -> return functionDelegate.hashCode()
            1 -> return functionDelegate.hashCode()
            2 -> return functionDelegate.hashCode()
            3 -> return functionDelegate.hashCode()
            4 -> return functionDelegate.hashCode()
            5 -> return functionDelegate.hashCode()
            6 -> return functionDelegate.hashCode()
            7 -> return functionDelegate.hashCode()
            8 -> return functionDelegate.hashCode()
            9 -> return functionDelegate.hashCode()
            10 -> return functionDelegate.hashCode()
            11 -> return functionDelegate.hashCode()
            12 -> return functionDelegate.hashCode()
            13 -> return functionDelegate.hashCode()
        }
        return functionDelegate.hashCode()
    }

    /**
     * The value, null included, is forwarded unchanged; any casting is left to the wrapped
     * function.
     */
    override fun onChanged(p0: Any?) {
        when (index) {
            0 -> function.invoke(p0)
            1 -> function.invoke(p0)
            2 -> function.invoke(p0)
            3 -> function.invoke(p0)
            4 -> function.invoke(p0)
            5 -> function.invoke(p0)
            6 -> function.invoke(p0)
            7 -> function.invoke(p0)
            8 -> function.invoke(p0)
            9 -> function.invoke(p0)
            10 -> function.invoke(p0)
            11 -> function.invoke(p0)
            12 -> function.invoke(p0)
            13 -> function.invoke(p0)
            else -> function.invoke(p0)
        }
    }
}
