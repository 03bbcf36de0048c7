package app.dispatch8

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.util3.WidgetBase
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import travel.nornerio.app.R

/** The favourites widget showing the arrivals list (the provider's ARRIVALS intent). */
typealias ArrivalsWidgetState = DefaultSingleton

/**
 * The favourites widget's fixed states, as FavouritesWidgetProvider picks them: an error intent
 * gives [networkError], a widget with a pending worker [loading], a nothing-expected intent
 * [noDepartures], and a widget with no pending worker [refreshNeeded].
 */
object WidgetStates {
    @JvmField val networkError: WidgetBase = Singletons.first
    @JvmField val loading: WidgetBase = Singletons.second
    @JvmField val noDepartures: WidgetBase = Singletons.third
    @JvmField val refreshNeeded: WidgetBase = Singletons.fourth
}

/**
 * The favourites widget's status row: the refresh control shown or hidden, and the time of this
 * render ("Updated at 14:05") shown or hidden.
 */
internal fun showStatus(
    widget: RemoteViews,
    context: Context,
    widgetId: Int,
    showRefreshControl: Boolean,
    showUpdatedTime: Boolean
) {
    widget.setViewVisibility(R.id.refresh, if (showRefreshControl) View.VISIBLE else View.GONE)
    if (showUpdatedTime) {
        val now = ZonedDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
        widget.setTextViewText(R.id.updated_time, context.getString(R.string.last_updated, now))
        widget.setViewVisibility(R.id.updated_time, View.VISIBLE)
    } else {
        widget.setViewVisibility(R.id.updated_time, View.GONE)
    }
}
