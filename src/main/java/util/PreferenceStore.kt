package util

import android.content.Context
import android.content.SharedPreferences

object PreferenceStore {
    /** The app's default shared preferences (the file PreferenceManager uses). */
    fun of(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
