package rx

import io.reactivex.rxjava3.core.Maybe

/** An Optional's present value as a Maybe of it (`Optional.map(ToMaybeFunction())`). */
class ToMaybeFunction : java.util.function.Function<Any?, Maybe<Any>> {
    override fun apply(value: Any?): Maybe<Any> = Maybe.just(value!!)
}
