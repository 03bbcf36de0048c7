/*
 * Builds the RemoteViews for an arrivals home-screen widget: one row per arrival list item, plus
 * the action row and status footer around the list. createItemViews takes its layout from the
 * item, then fills that layout by item kind: scheduled, disruption, frequent or resource. Every
 * row ends with a click fill-in intent that carries the item's primary code through
 * setSelectedStopId. Resource rows also draw a ring gauge bitmap with the single Paint held by
 * this object. resetActionRow and showStatus set the same status container, timestamp and button
 * padding to opposite states, so whichever runs last decides the footer.
 */
package app.dispatch8

import alerts.disruptionIcon
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.widget.RemoteViews
import co.zenbevo.android.lib.transit_api.model.TransitStopResourceType
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import androidx.core.content.ContextCompat as ColorCompat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import travel.nornerio.app.R
import travel.ticketless.app.widget.favourites.model.WidgetArrivalListItem

object WidgetArrivalViews {

    /**
     * The Paint is created on first use and then reused by every resource row. Each drawing leaves
     * its color and xfermode set on it, so code that draws with it must set both first.
     */
    val paintLazy = lazy {
        Paint()
    }

    val paint
        get() = paintLazy.value

    @JvmStatic
    fun createItemViews(
        context: Context,
        themedContext: Context,
        item: WidgetArrivalListItem
    ): RemoteViews {
        // The layout comes from the item, so every view id set in the matching branch below must
        // exist in that item's layout.
        val id = item.layoutRes
        val views = RemoteViews(context.packageName, id)
        when (item) {
            is WidgetArrivalListItem.Scheduled -> {
                views.setTextViewText(R.id.arrivalTime, item.scheduledTime)
                val realTime = item.realTime
                // The arrivalOccIcon view is shown only when a real-time value exists, in both
                // scheduled and frequent rows.
                views.setViewVisibility(R.id.arrivalOccIcon, if (realTime != null) View.VISIBLE else View.GONE)

                // A null occupancy level hides the icon. The GONE branch also means a rebuilt row
                // never keeps an icon from an earlier state.
                item.predictedOccupancyLevel?.let { level ->
                    views.setImageViewResource(R.id.routeCrimsonIcon, level.iconRes)
                    views.setViewVisibility(R.id.routeCrimsonIcon, View.VISIBLE)
                } ?: run {
                    views.setViewVisibility(R.id.routeCrimsonIcon, View.GONE)
                }

                // A real-time value always wins. Without one, the service status picks the label:
                // Delayed gives "delayed", Cancelled gives "cancelled", and any other or missing
                // status gives "not tracked".
                views.setTextViewText(R.id.textScheduledOrDueIn, realTime ?: when (item.serviceStatus?.status) {
                    TransitStopServiceStatusType.Delayed -> themedContext.getString(R.string.delayed)
                    TransitStopServiceStatusType.Cancelled -> themedContext.getString(R.string.cancelled)
                    else -> themedContext.getString(R.string.not_tracked)
                })

                // A blank destination, such as "  ", counts as missing. In that case the route
                // name is shown instead, and only one of the two text views is ever visible.
                val destination = item.destination.takeIf { it.isNotBlank() }
                if (destination != null) {
                    views.setViewVisibility(R.id.routeCrimsonText, View.GONE)
                    views.setViewVisibility(R.id.destinationTextView, View.VISIBLE)
                    views.setTextViewText(R.id.destinationTextView, destination)
                } else {
                    views.setViewVisibility(R.id.destinationTextView, View.GONE)
                    views.setViewVisibility(R.id.routeCrimsonText, View.VISIBLE)
                    views.setTextViewText(R.id.routeCrimsonText, item.routeName)
                }

                views.setTextViewText(R.id.groupingTextView, item.grouping)

                // The fill-in intent is merged into the collection's click template when the row
                // is tapped. This is how the tapped stop's code reaches the handler.
                val fillIntent = Intent()
                setSelectedStopId(fillIntent, item.primaryCode)
                views.setOnClickFillInIntent(R.id.scheduledListItem, fillIntent)
            }
            is WidgetArrivalListItem.Disruption -> {
                // This string comes from the plain context, not from the themed context used by
                // the other rows.
                views.setTextViewText(R.id.alertText, context.getString(R.string.view_all_disruption_alerts))
                views.setImageViewResource(R.id.alectIcon, item.displayDisruption.disruptionIcon())

                val fillIntent = Intent()
                setSelectedStopId(fillIntent, item.primaryCode)
                views.setOnClickFillInIntent(R.id.notificationContent, fillIntent)
            }
            is WidgetArrivalListItem.Frequent -> {
                views.setTextViewText(R.id.routeCrimsonText, item.routeName)
                val realTime = item.realTime
                views.setViewVisibility(R.id.arrivalOccIcon, if (realTime != null) View.VISIBLE else View.GONE)

                item.predictedOccupancyLevel?.let { level ->
                    views.setImageViewResource(R.id.routeCrimsonIcon, level.iconRes)
                    views.setViewVisibility(R.id.routeCrimsonIcon, View.VISIBLE)
                } ?: run {
                    views.setViewVisibility(R.id.routeCrimsonIcon, View.GONE)
                }

                // Frequent rows fall back to the scheduled time and ignore service status. So a
                // cancelled frequent service still shows its scheduled time.
                views.setTextViewText(R.id.textScheduledOrDueIn, realTime ?: item.scheduledTime)
                views.setTextViewText(R.id.destinationTextView, item.destination)
                views.setTextViewText(R.id.signNameTextView, item.additionalArrivals)

                val fillIntent = Intent()
                setSelectedStopId(fillIntent, item.primaryCode)
                views.setOnClickFillInIntent(R.id.listItem, fillIntent)
            }
            is WidgetArrivalListItem.Resource -> {
                // CAR_SHARE (and an unknown type) gets resource 0, which means no compound drawable and an empty label.
                val icon = when(item.type) {
                    TransitStopResourceType.BIKE_PARK -> R.drawable.ic_bike_dock_24dp
                    TransitStopResourceType.BIKE_SHARE -> R.drawable.ic_bike_share_24dp
                    TransitStopResourceType.CAR_SHARE -> 0
                    TransitStopResourceType.Unknown -> 0
                }
                // Only the start (left) drawable is set. The top, end and bottom slots are cleared
                // with 0.
                views.setTextViewCompoundDrawables(R.id.merchantTextView, icon, 0, 0, 0)

                val merchantText = when(item.type) {
                    TransitStopResourceType.BIKE_PARK -> themedContext.getString(R.string.bike_park)
                    TransitStopResourceType.BIKE_SHARE -> themedContext.getString(R.string.bike_share)
                    TransitStopResourceType.CAR_SHARE -> ""
                    TransitStopResourceType.Unknown -> ""
                }
                views.setTextViewText(R.id.merchantTextView, merchantText)

                views.setTextViewText(R.id.resourceNameTextView, item.routeName)

                // This is the filled fraction of the gauge. For example, 3 available out of 12
                // gives 0.25, which becomes a 90° sweep below. With a capacity of 0, float
                // division gives Infinity or NaN rather than throwing.
                val value = item.available.toFloat() / item.capacity
                // Width and height read the same dimension, so the bitmap is square and the
                // circles drawn at its centre are round.
                val width = context.resources.getDimensionPixelSize(R.dimen.widget_fragment_arrive_vehicles_bar)
                val height = context.resources.getDimensionPixelSize(R.dimen.widget_fragment_arrive_vehicles_bar)
                // radius1 sets the size of the hole cleared last. radius2 sets the white disc
                // drawn first, which serves as the track behind the blue arc.
                val radius1 = context.resources.getDimensionPixelSize(R.dimen.widget_fragment_arrive_vehicles_bar_gutter)
                val radius2 = context.resources.getDimensionPixelSize(R.dimen.widget_fragment_arrive_vehicles_bar_inner)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(bitmap)
                // This clears the CLEAR mode left on the shared Paint by the previous resource
                // row. Without it, the white disc would erase pixels instead of painting them.
                paint.xfermode = null
                paint.color = context.resources.getColor(R.color.white, context.theme)
                canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, radius2.toFloat(), paint)

                paint.color = ColorCompat.getColor(context, R.color.arrive_blue)
                paint.color = context.resources.getColor(R.color.arrive_blue, context.theme)
                // Android measures angles clockwise from 3 o'clock, so a start of 270° is 12
                // o'clock. The sweep of value × 360° runs clockwise, and useCenter draws a filled
                // wedge rather than a stroke.
                canvas.drawArc(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    270f,
                    value * 360f,
                    true,
                    paint
                )

                paint.color = ColorCompat.getColor(context.applicationContext, android.R.color.transparent)
                // CLEAR sets the covered pixels to fully transparent whatever the color is. This
                // punches the centre out of the disc and wedge, leaving a ring.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                canvas.drawCircle(width.toFloat() / 2, height.toFloat() / 2, radius1.toFloat(), paint)

                // The bitmap is carried inside the RemoteViews to the widget host, so a new bitmap
                // is made for each resource row on each build.
                views.setImageViewBitmap(R.id.progressView, bitmap)
                views.setTextViewText(R.id.availableTextView, item.available.toString())
                views.setTextViewText(R.id.capacityTextView, item.capacity.toString())

                val fillIntent = Intent()
                setSelectedStopId(fillIntent, item.primaryCode)
                views.setOnClickFillInIntent(R.id.staticListItem, fillIntent)
            }
        }
        return views
    }

    /**
     * The status container becomes INVISIBLE, which keeps its space, and the timestamp becomes
     * GONE. Bottom padding on the button container makes up for the missing footer. showStatus
     * undoes all three.
     */
    fun resetActionRow(views: RemoteViews, context: Context) {
        views.setViewVisibility(R.id.buttonStatusContainer, View.INVISIBLE)
        views.setViewVisibility(R.id.lastUpdated, View.GONE)
        views.setViewPadding(R.id.buttonContainer, 0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.widget_arrive_staleness_gutter))
    }

    fun showSignedOutState(views: RemoteViews, context: Context) {
        views.setImageViewResource(R.id.emptyIcon, R.drawable.ic_invalid_session)
        // A null description means screen readers get no label for the icon.
        views.setContentDescription(R.id.emptyIcon, null)
        views.setTextViewText(R.id.emptyText, context.resources.getText(R.string.arrive_widget_signed_out))
        // setBoolean calls the view's setEnabled method by name when the host applies the views.
        // This disables both buttons while signed out.
        views.setBoolean(R.id.signInButton, "setEnabled", false)
        views.setBoolean(R.id.agencySelectorButton, "setEnabled", false)
    }

    fun showStatus(views: RemoteViews, context: Context, appWidgetId: Int, signedIn: Boolean, showingAll: Boolean) {
        views.setViewVisibility(R.id.buttonStatusContainer, View.VISIBLE)
        views.setViewVisibility(R.id.lastUpdated, View.VISIBLE)
        views.setViewPadding(R.id.buttonContainer, 0, 0, 0, 0)
        // The refresh button is enabled only while showingAll is true.
        views.setBoolean(R.id.refreshButton, "setEnabled", showingAll)
        val status = if (signedIn) {
            // The time is taken in the device's zone as a 24-hour HH:mm value, such as 14:05, and
            // inserted into the updated_x string.
            val now = ZonedDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
            String.format(context.getString(R.string.updated_x), now)
        } else {
            context.getString(R.string.arrive_widget_signed_out)
        }
        views.setTextViewText(R.id.lastUpdatedText, status)
        // The refresh click is set again on every status update, using the pending intent built
        // for this widget id.
        views.setOnClickPendingIntent(R.id.refreshButton, refreshPendingIntent(appWidgetId, context))
    }

}
