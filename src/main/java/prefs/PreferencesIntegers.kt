package prefs

import app.codec2.TypedValueCodec
import app.store.PreferencesStore

/** The whole number stored under [key], or null when there is none. */
fun PreferencesStore.getInteger(key: String): Int? = get(key, TypedValueCodec.INT) as Int?

/** Stores [value] under [key] with the same INT codec getInteger reads with. */
fun PreferencesStore.putInteger(key: String, value: Int?) {
    put(key, value, TypedValueCodec.INT)
}
