/*
 * Serves RxJava as a filter that keeps present Optionals and as a mapper that unwraps them.
 */
package app.support

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

class OptionalUnwrap : Predicate<Any>, Function<Any,Any> {
    /**
     * Throws on an empty Optional or a non-Optional, so filter with test first.
     */
    override fun apply(value: Any): Any = (value as Optional<Any>).get()

    override fun test(value: Any): Boolean = (value as Optional<Any>).isPresent

    companion object {
        val unwrapper = OptionalUnwrap()
        val presentFilter = OptionalUnwrap()
    }
}
