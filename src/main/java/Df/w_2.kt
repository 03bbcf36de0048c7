package Df

import kotlin.coroutines.CoroutineContext

/**
 * A polymorphic coroutine-context key (kotlin's AbstractCoroutineContextKey, whose safe cast and
 * top-most key are internal), as x_2's get/minusKey read it: [X] is the top-most base key (a
 * key over another such key takes that key's base), [t] casts an element of the base key to this
 * key's element type, or gives null when it is not one.
 */
class w_2(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val t: (CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    @JvmField
    val X: CoroutineContext.Key<*> = if (baseKey is w_2) baseKey.X else baseKey
}
