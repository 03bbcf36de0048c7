/*
 * Handles the results of a preference sync, chosen by kind. Kind 0 merges a fetched list of
 * PreferenceModel with the stored preferences and saves the result. Any other kind only records in
 * the store that preferences have been synced.
 */
package preferences.sync

import app.util2.PreferenceStreams
import app.util2.loadUserPreferences
import app.util2.saveUserPreferences
import co.zenbevo.android.lib.account_api.preferences.impl.PreferencesManager
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import io.reactivex.rxjava3.functions.Consumer

// Kind 0 merges fetched preferences into the stored ones, any other kind marks preferences as synced.
class PreferenceMergeConsumer(
    val preferences: PreferencesManager,
    val kind: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                // Preferences are keyed by key. If the fetched list repeats a key, the last entry
                // with that key is kept.
                val mergedMap = (t as List<PreferenceModel>).associateBy { it.key }.toMutableMap()
                // A stored preference replaces the fetched one when it was modified later
                loadUserPreferences(preferences.store())
                        .forEach {
                            // Only keys present in the fetched list are looked up. A stored
                            // preference whose key was not fetched is left out of the saved list.
                            mergedMap[it.key]?.let { existingPreference ->
                                if (existingPreference.modifiedTimestamp.isBefore(it.modifiedTimestamp)) {
                                    mergedMap.put(it.key, it)
                                }
                            }
                        }
                saveUserPreferences(preferences.store(), mergedMap.values.toList())
            }
            else -> {
                // The cast only checks that the value is a List. Anything else throws
                // ClassCastException before the flag is written.
                t as List<*>
                PreferenceStreams.put(preferences.store(), "prefs_synced", true)
            }
        }
    }
}
