package stores

import app.store.PreferencesStore
import app.util2.putString as putStringValue

/** String values of a preference store, in the static form Java-style callers use. */
object StoreExtensions {
    /** Stores [value] under [key]; null removes it. */
    @JvmStatic
    fun putString(store: PreferencesStore, key: String, value: String?) = store.putStringValue(key, value)
}
