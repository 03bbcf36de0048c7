/*
 * Saves a toggled boolean setting as a timestamped preference and asks for it to be synced.
 * Invoked with a key and a Boolean, it loads the preference list from the user store when signed
 * in or from the global store otherwise, then inserts or replaces the entry for that key. It
 * writes the list back to the store chosen the same way and calls requestSync. The whole
 * read-modify-write runs while holding the preferences manager's lock, so two calls through this
 * handler on the same manager cannot interleave their reads and writes.
 */
package travel.nornerio.app.activities.settings.composable

import app.functions.BinaryFunction
import app.lambdas2.SettingsViewModel
import app.lambdas2.SettingsViewModel2
import app.store.StoreFactory
import app.util2.DateTimeUtils
import app.util2.loadUserPreferences
import app.util2.saveUserPreferences
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesManager
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import preferences.sync.PreferenceSyncer

internal class SettingChangeHandler(private val receiver: SettingsViewModel) :
        BinaryFunction<Any?, Any?, Any?> {
    override operator fun invoke(o1: Any?, o2: Any?): Any {
        val key = o1 as String
        val value = o2 as Boolean
        val ref: SettingsViewModel2 = receiver as SettingsViewModel2
        val preferences = ref.preferences as ZenbeVoPreferencesManager
        // The value is stored as the string "true" or "false" rather than as a Boolean.
        val stringValue = when (value) {
            true -> "true"
            false -> "false"
        }
        synchronized(preferences) {
            // Signed-in users keep their preferences in their own store, everyone else in the global one
            val current = when ((preferences.userManager as ZenbeVoUserManager).isLoggedIn()) {
                true -> loadUserPreferences(preferences.userStore())
                false -> loadUserPreferences(
                    (preferences.storeFactory as StoreFactory).getStore(StoreType.GLOBAL))
            }
            val model = PreferenceModel(key, stringValue, DateTimeUtils.now(preferences.clock))
            val updated = current.toMutableList()
            // indexOfFirst gives -1 when no entry has this key, and takeIf turns that into null so
            // the code below appends a new entry.
            val index = current.indexOfFirst { it.key == key }.takeIf { it != -1 }
            if (index != null) {
                // Only a newer value replaces the stored one
                if (updated[index].updatedAt.isBefore(model.updatedAt)) {
                    // The new model carries the clock's current time, so an existing entry stamped
                    // later or at the very same instant stays unchanged and the new value is
                    // dropped.
                    updated[index] = model
                }
            } else {
                updated.add(model)
            }
            when ((preferences.userManager as ZenbeVoUserManager).isLoggedIn()) {
                true -> saveUserPreferences(preferences.userStore(), updated)
                false -> saveUserPreferences(
                    (preferences.storeFactory as StoreFactory).getStore(StoreType.GLOBAL), updated)
            }
            (preferences.syncer as PreferenceSyncer).requestSync()
        }
        // Unit is returned because the BinaryFunction interface requires a non-null result.
        return Unit
    }
}
