package extensions

import app.store.PreferencesStore
import app.util2.PreferenceStreams

/** A stored flag, or null while it was never written. */
fun getBoolean(store: PreferencesStore, key: String): Boolean? = PreferenceStreams.get(store, key)
