package co.zenbevo.android.lib.persistence.store.impl

import codec2.Resolver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.util.Optional
import app.store.OptionalEmitter
import app.store.PreferencesStore

//
// SHARED PREFERENCES OBSERVABLE
//

class SharedPreferencesObservable(
    private val store: PreferencesStore,
    private val targetKey: String,
    private val decoder: Resolver
) : Observable<Optional<Any>>() {

    // Emitter of the most recent subscription
    var subscription: OptionalEmitter? = null

    /** The latest subscription's emitter, told when the stored value changes. */
    val listener: OptionalEmitter? get() = subscription

    // Distinct values, replaying the latest one to every subscriber
    val shared = lazy {
        // The upstream stays subscribed while at least one subscriber remains and is dropped when
        // the count reaches zero.
        this.distinctUntilChanged()
            .replay(1)
            .refCount()
    }

    override fun subscribeActual(observer: Observer<in Optional<Any>>) {
        OptionalEmitter(this, observer)
            .let {
                observer.onSubscribe(it)
                // Only the latest subscription is kept; a newer subscriber replaces the previous
                // emitter.
                subscription = it
            }

        // Every new subscriber first gets the stored value, or Optional.empty() when nothing is
        // stored under the key.
        Optional.ofNullable(store.get(targetKey, decoder)).let {
            observer.onNext(it)
        }
    }
}
