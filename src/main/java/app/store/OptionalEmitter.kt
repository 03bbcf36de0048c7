/*
 * Forwards stored-value changes to an RxJava observer, wrapping each value in Optional so that a
 * null arrives as an empty Optional. Once disposed, emit drops values, and the entry's
 * subscription link is cleared.
 */
package app.store

import co.zenbevo.android.lib.persistence.store.impl.SharedPreferencesObservable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Optional

class OptionalEmitter(
    private val entry: SharedPreferencesObservable,
    private val observer: Observer<in Optional<Any>>,
) : Disposable {
    private var disposed = false

    fun emit(value: Any?) {
        if (!disposed) {
            observer.onNext(Optional.ofNullable(value))
        }
    }

    /** Emits [value] (null for a removed value) as the stored value's change. */
    fun onChanged(value: Any?) = emit(value)

    override fun dispose() {
        disposed = true
        // Unlinks this emitter so the entry no longer holds it.
        entry.subscription = null
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
