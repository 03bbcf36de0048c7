/*
 * Reads and writes the user preference list under one fixed key through UserPreferencesAdapter. It
 * also reports whether the current configuration is in night mode.
 */
package app.util2

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.store.PreferencesStore
import preferences.UserPreferencesAdapter

fun loadUserPreferences(preferencesStore: PreferencesStore): List<PrivateAccountPreferences> {
    // A missing value reads as an empty list, and the cast does not check each element.
    @Suppress("UNCHECKED_CAST")
    return (preferencesStore.get("USER_PREFERENCES", UserPreferencesAdapter) as List<PrivateAccountPreferences>?) ?: emptyList()
}

fun saveUserPreferences(preferencesStore: PreferencesStore, value: List<PrivateAccountPreferences>) {
    preferencesStore.put("USER_PREFERENCES", value, UserPreferencesAdapter)
}

@Composable
fun isDarkTheme(): Boolean {
    val uiMode = LocalConfiguration.current.uiMode
    // The mask keeps only the night bits, so other uiMode flags don't affect the result.
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
