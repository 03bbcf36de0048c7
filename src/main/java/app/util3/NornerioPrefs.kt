@file:JvmName("NornerioPrefs")

package app.util3

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences ([getNornerioPrefs]) as a property. */
val Context.nornerioPrefs: SharedPreferences get() = getNornerioPrefs()
