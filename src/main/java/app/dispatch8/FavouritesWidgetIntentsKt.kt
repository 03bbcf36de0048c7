/*
 * Builds the PendingIntents and intent extras the favourites widget relies on. One sends a refresh
 * broadcast to FavouritesWidgetProvider; another launches MainActivity with the TRAVEL_TAB action,
 * carrying a favourite or a selected stop id. Both PendingIntent builders use the widget id as
 * request code, so each widget gets its own entry, and FLAG_UPDATE_CURRENT overwrites the extras
 * of an existing one. A per-widget selected-stop preference can also be reset to 0.
 */
package app.dispatch8

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import app.util3.getNornerioPrefs as getTicketlessPrefs
import app.widgetsupport.putWidgetId
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider

fun Context.refreshPendingIntent(
    widgetId: Int,
): PendingIntent {
    val intent = Intent(this, FavouritesWidgetProvider::class.java).apply {
        action =
            "travel.nornerio.app.widgets.favourites.REFRESH"
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        putWidgetId(widgetId)
    }

    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    // Request code widgetId keeps refresh intents of different widgets apart, e.g. widgets 3 and 4
    // get separate PendingIntents, while re-calling for widget 3 updates the same one.
    return PendingIntent.getBroadcast(this, widgetId, intent, flags)
}

/** [refreshPendingIntent] for [widgetId] on [context], for callers that pass the context last. */
fun refreshPendingIntent(widgetId: Int, context: Context): PendingIntent = context.refreshPendingIntent(widgetId)

fun Context.travelTabPendingIntent(
    widgetId: Int,
    favourite: TransitStop,
): PendingIntent {
    val travelTabIntent = Intent(this, MainActivity::class.java).apply {
        action =
            "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
        putExtra("widget_favourite_item", favourite)
    }

    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    // This is an activity PendingIntent, so it does not collide with the refresh broadcast built
    // for the same widgetId.
    return PendingIntent.getActivity(this, widgetId, travelTabIntent, flags)
}

/**
 * Mutates the receiver in place, overwriting any action it already had with TRAVEL_TAB.
 */
fun Intent.setSelectedStopId(primaryCode: String) {
    action = "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
    putExtra("widget_selected_stop_id", primaryCode)
}

/** [setSelectedStopId] on [intent], for callers that pass the intent first. */
@JvmName("setSelectedStopIdOf")
fun setSelectedStopId(intent: Intent, primaryCode: String) = intent.setSelectedStopId(primaryCode)

fun Context.clearSelectedStopId(
    widgetId: Int,
) {
    val prefs = getTicketlessPrefs()
    prefs.edit {
        // Writes 0 under a per-widget key, e.g. widget 7 gives "selected_stop_id:7"; the key is
        // kept rather than removed.
        putInt("selected_stop_id:$widgetId", 0)
    }
}
