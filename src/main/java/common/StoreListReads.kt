package common

import app.store.PreferencesStore
import app.util.StoreLists

/** The string list stored under [key] in [store], or null when none is stored (StoreLists.getList). */
fun readList(store: PreferencesStore, key: String): List<String>? = StoreLists.getList(store, key)
