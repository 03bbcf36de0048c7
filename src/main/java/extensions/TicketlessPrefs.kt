package extensions

import android.content.Context
import android.content.SharedPreferences
import app.util3.getNornerioPrefs

/** The app's preferences (where the reservations pager stores its selected tab). */
val Context.ticketlessPrefs: SharedPreferences get() = getNornerioPrefs()
