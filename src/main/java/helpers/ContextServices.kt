package helpers

import android.content.Context
import android.content.SharedPreferences

object ContextServices {
    /** The app's default shared preferences (the file PreferenceManager uses). */
    fun create(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
