package app.util2

import app.store.PreferencesStore
import prefs.getBoolean

/** A boolean flag of a store that may be absent: null while unset, or when there is no store. */
fun PreferencesStore?.getBooleanOrNull(key: String): Boolean? = this?.getBoolean(key)
