package common

import app.resource.Failure
import io.reactivex.rxjava3.functions.Function

/**
 * Turns an error into a value (onErrorReturn): [kind] 15 is the user details update, whose error
 * reaches UserDetailsObserver as a Failure carrying it; kind 13 the gifting checkout's coupon, the same.
 */
class ErrorReturnFunction(val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = when (kind) {
        15 -> Failure<Any>(null, error)
        // The gifting checkout's coupon: a coupon that cannot be applied gives its Failure.
        13 -> Failure<Any>(null, error)
        else -> throw IllegalArgumentException("ErrorReturnFunction kind $kind")
    }
}
