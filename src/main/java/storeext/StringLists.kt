package storeext

import app.store.PreferencesStore
import app.util2.PreferenceReader

/** The list of strings kept under [key], or null when none is. */
fun PreferencesStore.readStringList(key: String): List<String>? = PreferenceReader.getList(this, key)

/** Keeps [value] under [key], replacing the list stored before. */
fun PreferencesStore.writeStringList(key: String, value: List<String>) = PreferenceReader.putList(this, key, value)
