package userdetails

import app.resource.Success
import io.reactivex.rxjava3.functions.Supplier

/**
 * The value a finished Completable hands on (toSingle): [kind] 0 is the user details update, which
 * reports Success(Unit) to UserDetailsObserver.
 */
class CompletionValueSupplier(val kind: Int) : Supplier<Any> {
    override fun get(): Any = when (kind) {
        0 -> Success(Unit)
        else -> throw IllegalArgumentException("CompletionValueSupplier kind $kind")
    }
}
