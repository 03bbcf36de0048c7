package support

import android.content.Context
import android.content.SharedPreferences
import app.util3.getAppPreferences

/** The app's default preferences and what the main screen keeps there. */
object AppPreferences {
    fun get(context: Context): SharedPreferences = getAppPreferences(context)

    /**
     * The versions the app has run as, each with when it first ran: VERSION_HISTORY holds
     * "version|timestamp" entries. An entry without '|' is left out.
     */
    fun readVersionHistory(preferences: SharedPreferences): Map<String, String> =
        preferences.getStringSet("VERSION_HISTORY", null).orEmpty()
            .mapNotNull { entry -> entry.split('|', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } }
            .toMap()
}
