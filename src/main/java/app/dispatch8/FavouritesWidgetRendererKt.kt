/*
 * Builds the complete RemoteViews for one favourites widget showing one transit stop and pushes it
 * to AppWidgetManager. Every call sets the header: stop icon, name, and the prev/next buttons with
 * their broadcasts to FavouritesWidgetProvider. The state then decides which of three areas is
 * visible (arrivals list, primary status or secondary status) and which open-app and refresh
 * actions apply. In the arrivals state, the list is fed by FavouritesWidgetRemoteViewsService.
 * After the update, a debug line is logged and the manager is told the arrivals data changed so
 * the list reloads.
 */
package app.dispatch8

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.util3.WidgetBase
import app.common.getStopTypeLabelRes
import androidx.core.graphics.drawable.toBitmap
import app.logging2.LogMessage
import app.logging2.Logger2 as Logger
import app.support.displayName
import app.ui.text.LayerIconDrawable
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel.TransitStop
import co.zenbevo.android.lib.logging.LogLevel
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.widget.favourites.FavouritesWidgetProvider
import travel.nornerio.app.widget.favourites.FavouritesWidgetRemoteViewsService
import java.util.Date

/**
 * state must be an ArrivalsWidgetState or one of the four WidgetStates values handled below; any
 * other value throws NoWhenBranchMatchedException before anything is pushed.
 */
internal fun render(
    context: Context,
    widgetId: Int,
    state: WidgetBase,
    favourite: TransitStop,
    icon: LayerIconDrawable,
    prevDisabled: Boolean,
    nextDisabled: Boolean,
) {
    val widget = RemoteViews(context.packageName, R.layout.travel_widget).apply {
        val stopTypeDesc = context.getString(favourite.stop.type.getStopTypeLabelRes())
        val stopName = favourite.displayName()

        setImageViewBitmap(R.id.stop_icon, icon.toBitmap())
        setContentDescription(R.id.stop_icon, stopTypeDesc)
        setTextViewText(R.id.stop, stopName)

        // setBoolean invokes setEnabled by name on the remote button, so the prev and next flags
        // are inverted into enabled values.
        setBoolean(R.id.prev_stop, "setEnabled", !prevDisabled)
        setBoolean(R.id.next_stop, "setEnabled", !nextDisabled)

        val prevIntent = Intent(context, FavouritesWidgetProvider::class.java).apply {
            action = "travel.nornerio.app.widgets.favourites.PREV_STOP"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("widget_id", widgetId)
        }

        // Prev and next share request code widgetId and target the same receiver, but their
        // different actions make them two distinct PendingIntents instead of one overwriting the
        // other.
        val prevPi = PendingIntent.getBroadcast(
            context,
            widgetId,
            prevIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(R.id.prev_stop, prevPi)

        val nextIntent = Intent(context, FavouritesWidgetProvider::class.java).apply {
            action = "travel.nornerio.app.widgets.favourites.NEXT_STOP"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("widget_id", widgetId)
        }

        val nextPi = PendingIntent.getBroadcast(
            context,
            widgetId,
            nextIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setOnClickPendingIntent(R.id.next_stop, nextPi)

        // ArrivalsWidgetState is matched by type and the other states by equality against the
        // WidgetStates values.
        when (state) {
            is ArrivalsWidgetState -> {
                setViewVisibility(R.id.secondary_status, View.GONE)
                setViewVisibility(R.id.arrivals, View.VISIBLE)
                setViewVisibility(R.id.primary_status, View.GONE)

                setOnClickPendingIntent(
                    R.id.open_app,
                    context.travelTabPendingIntent(widgetId, favourite)
                )

                val collectionIntent =
                    Intent(context, FavouritesWidgetRemoteViewsService::class.java).apply {
                        // Intent equality ignores extras, so the widget id goes into the data URI
                        // as well, e.g. widget 12 gives "content:12"; this gives each widget its
                        // own list adapter.
                        data = Uri.fromParts("content", widgetId.toString(), null)
                        putExtra("widget_id", widgetId)
                    }
                setRemoteAdapter(R.id.arrivals, collectionIntent)

                val clickIntent = Intent(context, MainActivity::class.java)
                // From Android 12 (S) a mutability flag is required, and the template must be
                // mutable so each list item's fill-in intent can add its extras; older versions
                // take FLAG_UPDATE_CURRENT alone.
                val flags = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    }

                    else -> {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                }
                val clickPi = PendingIntent.getActivity(context, widgetId, clickIntent, flags)
                setPendingIntentTemplate(R.id.arrivals, clickPi)

                // Each render resets the arrivals list to its first row.
                setScrollPosition(R.id.arrivals, 0)
                setOnClickPendingIntent(R.id.refresh, context.refreshPendingIntent(widgetId))

                // Only this arrivals state and the refresh-needed state pass showRefreshControl =
                // true; loading is the only state that passes false for both flags.
                showStatus(
                    this,
                    context,
                    widgetId,
                    showRefreshControl = true,
                    showUpdatedTime = true
                )
            }

            WidgetStates.networkError -> {
                setViewVisibility(R.id.secondary_status, View.GONE)
                setViewVisibility(R.id.arrivals, View.GONE)
                setViewVisibility(R.id.primary_status, View.VISIBLE)

                // The four drawable slots are start, top, end and bottom, so the warning icon sits
                // above the error text.
                setTextViewCompoundDrawables(
                    R.id.primary_status, 0, R.drawable.ic_warning, 0, 0
                )
                setTextViewText(
                    R.id.primary_status,
                    context.resources.getText(R.string.network_error)
                )

                setOnClickPendingIntent(
                    R.id.open_app,
                    context.travelTabPendingIntent(widgetId, favourite)
                )
                // The refresh click is still bound here, although the refresh control is not
                // requested for this state.
                setOnClickPendingIntent(R.id.refresh, context.refreshPendingIntent(widgetId))

                showStatus(this, context, widgetId, showRefreshControl = false, true)
            }

            WidgetStates.loading -> {
                setViewVisibility(R.id.secondary_status, View.VISIBLE)
                setViewVisibility(R.id.arrivals, View.GONE)
                setViewVisibility(R.id.primary_status, View.GONE)

                setOnClickPendingIntent(
                    R.id.open_app,
                    context.travelTabPendingIntent(widgetId, favourite)
                )
                // Null removes the click action, so tapping refresh does nothing while loading.
                setOnClickPendingIntent(R.id.refresh, null)

                showStatus(this, context, widgetId, showRefreshControl = false, false)
            }

            WidgetStates.refreshNeeded -> {
                setViewVisibility(R.id.secondary_status, View.GONE)
                setViewVisibility(R.id.arrivals, View.GONE)
                setViewVisibility(R.id.primary_status, View.VISIBLE)

                setTextViewCompoundDrawables(
                    R.id.primary_status, 0, R.drawable.ic_refresh_time, 0, 0
                )
                setTextViewText(
                    R.id.primary_status,
                    context.resources.getText(R.string.refresh_widget_message)
                )

                setOnClickPendingIntent(
                    R.id.open_app,
                    context.travelTabPendingIntent(widgetId, favourite)
                )
                setOnClickPendingIntent(R.id.refresh, context.refreshPendingIntent(widgetId))

                showStatus(this, context, widgetId, showRefreshControl = true, true)
            }

            WidgetStates.noDepartures -> {
                setViewVisibility(R.id.secondary_status, View.GONE)
                setViewVisibility(R.id.arrivals, View.GONE)
                setViewVisibility(R.id.primary_status, View.VISIBLE)

                setTextViewCompoundDrawables(R.id.primary_status, 0, R.drawable.ic_clock, 0, 0)
                setTextViewText(
                    R.id.primary_status,
                    context.resources.getText(R.string.empty_departures_title),
                )

                setOnClickPendingIntent(
                    R.id.open_app,
                    context.travelTabPendingIntent(widgetId, favourite)
                )
                setOnClickPendingIntent(R.id.refresh, context.refreshPendingIntent(widgetId))

                showStatus(
                    widget = this,
                    context = context,
                    widgetId = widgetId,
                    showRefreshControl = false,
                    showUpdatedTime = true
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    AppWidgetManager.getInstance(context)?.run {
        updateAppWidget(widgetId, widget)
    }

    val sourceClass = context.javaClass
    val level = LogLevel.DEBUG
    if (Logger.isLoggable(level)) {
        // A fresh Throwable's stack gives the log origin. With 10 frames it uses index 4, with 3
        // frames the last one (index 2), and with none it logs "n/a" and -1.
        val stackTrace = Throwable().stackTrace
        // Take the frame at offset 4 (or the last one) as the log origin
        val origin = when {
            stackTrace.isEmpty() -> null
            stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
            else -> stackTrace[4]
        }
        val message = "---> WIDGET notifying widget $widgetId dataset changed"
        Logger.log(
            LogMessage(
                message,
                level,
                Date(),
                Thread.currentThread().id,
                Thread.currentThread().name,
                null,
                null,
                sourceClass,
                origin?.methodName ?: "n/a",
                origin?.lineNumber ?: -1,
            )
        )
    }

    // This runs for every state, even when the arrivals list is hidden, and tells the list's
    // factory to reload for this one widget.
    AppWidgetManager.getInstance(context)?.run {
        notifyAppWidgetViewDataChanged(intArrayOf(widgetId), R.id.arrivals)
    }
}
