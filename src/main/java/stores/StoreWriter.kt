package stores

import app.store.PreferencesStore
import prefs.putInteger

/** Int values of a preference store, in the static form Java-style callers use. */
object StoreWriter {
    /** Stores [value] under [key] with the INT codec; null removes it. */
    @JvmStatic
    fun putInt(store: PreferencesStore, key: String, value: Int?) = store.putInteger(key, value)
}
