package app.util2

import app.codec2.TypedValueCodec
import app.store.PreferencesStore
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/**
 * A boolean flag kept in a store (a first sync done, the traffic layer shown, map labels on): read,
 * written, or followed as it changes.
 */
object PreferenceStreams {

    fun get(store: PreferencesStore, key: String): Boolean? =
        store.get(key, TypedValueCodec.BOOLEAN) as Boolean?

    fun put(store: PreferencesStore, key: String, value: Boolean?) {
        store.put(key, value, TypedValueCodec.BOOLEAN)
    }

    /** [get], under the name the planner map's traffic toggle reads the flag by. */
    fun getBoolean(store: PreferencesStore, key: String): Boolean? = get(store, key)

    /** [put], under the name the planner map's traffic toggle writes the flag by. */
    fun putBoolean(store: PreferencesStore, key: String, value: Boolean?) = put(store, key, value)

    /** The stored value first, then each change; an empty Optional while unset. */
    fun observe(store: PreferencesStore, key: String): Observable<Optional<Boolean>> =
        store.observe(key, TypedValueCodec.BOOLEAN) as Observable<Optional<Boolean>>
}
