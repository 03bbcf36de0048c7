package settings

import app.store.PreferencesStore
import app.util2.PreferenceStreams

/** Stores a map preference flag (a layer's key, the menu-label flag) in this store. */
fun PreferencesStore.setPreference(key: String, enabled: Boolean) {
    PreferenceStreams.put(this, key, enabled)
}
