/*
 * Unwraps a ResponseWrapper to its value for RxJava mapping; any other input throws
 * ClassCastException.
 */
package rx.mapping

import io.reactivex.rxjava3.functions.Function
import rx.response.ResponseWrapper

internal object ResponseValueExtractor : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as ResponseWrapper).get()
    }
}
