package prefs

import android.content.Context
import android.content.SharedPreferences
import app.util3.getNornerioPrefs
import app.util3.getTransitFilters

/** The app's own preferences file ([getNornerioPrefs]), as the map layers open it. */
fun sharedPreferences(context: Context): SharedPreferences = context.getNornerioPrefs()

/** The kinds of stop the user hid on the map, saved by name under TRANSIT_FILTERS ([getTransitFilters]). */
fun transitFilters(preferences: SharedPreferences) = preferences.getTransitFilters()
