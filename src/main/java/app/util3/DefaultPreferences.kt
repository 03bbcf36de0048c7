package app.util3

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences ([getNornerioPrefs]) of a context. */
object DefaultPreferences {
    fun of(context: Context): SharedPreferences = context.getNornerioPrefs()
}
