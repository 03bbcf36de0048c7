package storeutils

import app.store.PreferencesStore
import prefs.getInteger as storedInteger

/** The integer stored under [key], or null. */
fun PreferencesStore.getInteger(key: String): Int? = storedInteger(key)
