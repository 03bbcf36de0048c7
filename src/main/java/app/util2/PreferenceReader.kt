package app.util2

import app.codec2.TypedValueCodec
import app.store.PreferencesStore

/**
 * A list kept in a store (the active journey filters, the dismissed disruption ids).
 */
object PreferenceReader {

    fun <T> getList(store: PreferencesStore, key: String): List<T>? =
        store.get(key, TypedValueCodec.LIST) as List<T>?

    /** Null removes the key. */
    fun putList(store: PreferencesStore, key: String, value: List<*>?) {
        store.put(key, value, TypedValueCodec.LIST)
    }
}
