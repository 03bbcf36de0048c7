package app.util

import app.codec2.TypedValueCodec
import app.store.PreferencesStore

/** Single string values kept under one key of a preferences store. */
object StoreValues {
    @JvmStatic
    fun put(store: PreferencesStore, key: String, value: String) {
        store.put(key, value, TypedValueCodec.STRING)
    }
}
