package rx

import io.reactivex.rxjava3.core.Maybe

/** An empty Maybe for an empty Optional (`Optional.orElseGet(EmptyMaybeSupplier())`). */
class EmptyMaybeSupplier : java.util.function.Supplier<Maybe<Any>> {
    override fun get(): Maybe<Any> = Maybe.empty()
}
