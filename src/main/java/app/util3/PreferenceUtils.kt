package app.util3

import android.content.Context
import android.content.SharedPreferences
import app.util3.getAppPreferences as appPreferences

/** The app's shared preferences (getAppPreferences) in the object form the map's location layer calls. */
object PreferenceUtils {
    @JvmStatic
    fun getAppPreferences(context: Context): SharedPreferences = appPreferences(context)
}
