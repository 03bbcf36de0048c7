package authsources

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** A sign-in provider that fails to sign out does not stop the sign-out: its error is dropped. */
object ProviderLogoutFallback : Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource = Completable.complete()
}
