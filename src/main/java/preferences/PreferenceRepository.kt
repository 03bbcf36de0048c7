package preferences

import android.content.SharedPreferences
import appstate.AppStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The application's preferences singleton over the [store] Koin serves (bound also as
 * AppStateHolder); the application resolves it at start, so it is created then. Values it is
 * given go to the app's SharedPreferences (also imported as prefs.PreferenceHolder).
 */
class PreferenceRepository(val store: PreferenceStore) : AppStateHolder, KoinComponent {
    private val preferences: SharedPreferences by inject()

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
