package app.util3

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default SharedPreferences: the ads flag, the settings switches and the last
 * background time are kept there.
 */
@Suppress("DEPRECATION")
fun getAppPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
