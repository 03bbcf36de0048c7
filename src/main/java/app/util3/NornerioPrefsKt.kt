package app.util3

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences of [context], for callers that pass the context as an argument. */
fun getNornerioPrefs(context: Context): SharedPreferences = context.getNornerioPrefs()

/** Records whether a ticket download (activation) was made recently, for callers that pass the preferences as an argument. */
fun setRecentDownloadMade(prefs: SharedPreferences, recentDownload: Boolean) = prefs.setRecentDownloadMade(recentDownload)
