/*
 * An abstract coroutine context element stored under the ContinuationInterceptor key. It
 * intercepts continuations by wrapping them in DispatchingContinuation, and subclasses supply O,
 * which T forwards each block to unchanged. get and minusKey treat the element as a one-entry
 * context that answers both the plain interceptor key and w_2 keys that lead back to it. a0 and b0
 * are open hooks that subclasses may override.
 */
package Df

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class x_2 : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    companion object {
        @JvmField
        val X = w_2(ContinuationInterceptor, { it as? x_2 })
    }

    open fun T(context: CoroutineContext, block: Runnable) {
        O(context, block)
    }

    /**
     * Every instance answers true except a u0_2 subclass; the context argument is not read.
     */
    open fun a0(context: CoroutineContext): Boolean = this !is u0_2

    open fun b0(parallelism: Int, name: String?): x_2 {
        // Jf.b_2.c runs with the parallelism before the Jf.g_2 wrapper is built around this
        // element.
        Jf.b_2.c(parallelism)
        return Jf.g_2(this, parallelism, name)
    }

    // Resolves both the interceptor key and polymorphic sub-keys to this element
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var element: CoroutineContext.Element? = null
        if (key is w_2) {
            val ownKey = this.key
            if (ownKey === key || key.X === ownKey) {
                // A matching w_2 key still decides the result: its t function is applied to this,
                // and a null from it makes the lookup return null.
                val candidate = key.t.invoke(this) as CoroutineContext.Element?
                if (candidate is CoroutineContext.Element) {
                    element = candidate
                }
            }
        } else if (ContinuationInterceptor === key) {
            // The plain interceptor key always finds this element; any other key finds nothing.
            element = this
        }
        @Suppress("UNCHECKED_CAST")
        return element as E?
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is w_2) {
            val ownKey = this.key
            // Removal mirrors get: the context becomes empty only when the w_2 key matches and its
            // t function yields non-null. Otherwise this element stays.
            if ((ownKey === key || key.X === ownKey) && key.t.invoke(this) as CoroutineContext.Element? != null) {
                return EmptyCoroutineContext
            }
        } else if (ContinuationInterceptor === key) {
            return EmptyCoroutineContext
        }
        return this
    }

    override fun toString(): String = "${javaClass.simpleName}@${C_2.l(this)}"

    abstract fun O(context: CoroutineContext, block: Runnable)

    /**
     * The interceptor's own continuation: a resume goes through this dispatcher when [a0] says a
     * dispatch is needed (kotlinx's DispatchedContinuation, internal there, does the same).
     */
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchingContinuation(this, continuation)
}
