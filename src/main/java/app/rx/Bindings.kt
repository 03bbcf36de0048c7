/*
 * Groups subscriptions and event streams as one Disposable. dispose disposes each subscription in
 * iteration order and leaves events untouched.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A bundle of [subscriptions][Disposable] and [events][Event].
 */
internal data class Bindings(
    val subscriptions: Iterable<Disposable>,
    val events: Iterable<Observable<*>>
) : Disposable {

    override fun dispose() {
        for (disposable in subscriptions) {
            disposable.dispose()
        }
    }

    override fun isDisposed(): Boolean = false
}
