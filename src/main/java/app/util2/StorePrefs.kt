package app.util2

import app.store.PreferencesStore

/** String values of a [PreferencesStore] (StoreKt's getString/putString), with the store as first argument. */
object StorePrefs {
    fun getString(store: PreferencesStore, key: String): String? = store.getString(key)

    fun putString(store: PreferencesStore, key: String, value: String?) = store.putString(key, value)
}
