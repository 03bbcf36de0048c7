package prefs

import app.store.PreferencesStore
import app.util2.PreferenceStreams
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel

/** A boolean flag of the store; null while unset. */
fun PreferencesStore.getBoolean(key: String): Boolean? = PreferenceStreams.get(this, key)

operator fun PreferencesStore.set(key: String, value: Boolean) = PreferenceStreams.put(this, key, value)

/** The user's preferences kept in the store; empty while none are stored. */
fun PreferencesStore.loadUserPreferences(): List<PreferenceModel> = app.util2.loadUserPreferences(this)

fun PreferencesStore.saveUserPreferences(preferences: List<PreferenceModel>) = app.util2.saveUserPreferences(this, preferences)
