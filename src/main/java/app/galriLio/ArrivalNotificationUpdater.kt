/*
 * Fills a notification builder for a single arrival, in one of two ways chosen by variant. Variant
 * 0 writes a status title and a subtitle built from the scheduled time. Any other variant computes
 * the minutes left and shows them in a custom layout picked for that minute count, with a route
 * icon and the route colour. Both paths overwrite service.lastArrivalId with the subtitle they
 * set, and a Cancelled status also sets service.hasAlerted. The builder is changed in place and
 * returned, so it can be passed on as a chained step.
 */
package app.galriLio

import androidx.core.app.NotificationCompat
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import app.util3.createIcon
import app.util3.formatShortTime
import app.util3.formatTimeLabel
import app.util3.getRealtimeTime
import app.util3.getScheduledTime
import app.util3.minutesUntil
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import travel.ticketless.app.R
import travel.ticketless.app.liveMonitoring.NornerioLiveMonitoringService
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

class ArrivalNotificationUpdater(
    private val arrival: TransitStopArrivalModel,
    private val service: NornerioLiveMonitoringService,
    private val variant: Int
) : Function1<NotificationCompat.Builder, NotificationCompat.Builder> {
    override fun invoke(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // Variant 0 shows the service status, any other variant the countdown view.
        if (variant == 0) {
            return updateServiceStatus(builder)
        }

        val departureTime = arrival.getRealtimeTime()
        // The count uses the realtime time against the response time from the arrival, with the
        // service's tracking config and doAlways = false passed through.
        val minutesAway = departureTime
            .minutesUntil(arrival.responseTime, service.getTrackingConfig(), doAlways = false)
        // A count of 0 gets the fixed "now" text. Any other count is both the plural quantity and
        // the format argument, so 3 selects the plural form for 3 and fills in "3".
        val shortMessage = if (minutesAway == 0) {
            service.getString(R.string.notification_short_message_now)
        } else {
            service.resources.getQuantityString(
                R.plurals.notification_short_message_future,
                minutesAway,
                minutesAway
            )
        }
        builder.setContentTitle(shortMessage)

        val route = arrival.routeName
        val destination = arrival.destination
        // The subtitle is kept on the service as well as set on the builder, and every update
        // replaces it.
        service.lastArrivalId = service.getString(R.string.notification_title, route, destination)
        builder.setSubText(service.lastArrivalId)

        // Counts 0 to 9 each have their own layout. A count of 10 or more, and any negative count,
        // falls through to the else layout.
        val contentView = RemoteViews(
            service.packageName,
            when (minutesAway) {
                0 -> R.layout.notification_live_monitoring_0
                1 -> R.layout.notification_live_monitoring_1
                2 -> R.layout.notification_live_monitoring_2
                3 -> R.layout.notification_live_monitoring_3
                4 -> R.layout.notification_live_monitoring_4
                5 -> R.layout.notification_live_monitoring_5
                6 -> R.layout.notification_live_monitoring_6
                7 -> R.layout.notification_live_monitoring_7
                8 -> R.layout.notification_live_monitoring_8
                9 -> R.layout.notification_live_monitoring_9
                else -> R.layout.notification_live_monitoring_10_or_more
            },
        )
        // The custom view repeats the same text as the content title.
        contentView.setTextViewText(R.id.arrivalMinutes, shortMessage)
        val intent = service.startIntent
        // The icon type is read from the service's start intent. API 33 and later use the typed
        // lookup, and older versions cast with as?. A missing intent, a missing extra or a wrong
        // type gives null, which later falls back to Bus.
        val icon = if (intent != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("TRANSIT_ICON_TYPE", TicketlessTransitIcon::class.java)
            } else {
                intent.getSerializableExtra("TRANSIT_ICON_TYPE") as? TicketlessTransitIcon
            }
        } else {
            null
        }
        val rowIcon = service
            .arrivalRepository
            .value
            .createIcon(
                icon = icon ?: TicketlessTransitIcon.Bus,
                color = arrival.routeColorHexCode,
                size = 90.0
            )
        contentView.setImageViewBitmap(R.id.transitIconImageView, rowIcon)
        // A null hex code, or one that parseColor rejects with either caught exception, falls back
        // to the notification_background colour.
        val color = arrival.routeColorHexCode
            ?.let {
                try {
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
            ?: service.getColor(R.color.notification_background)
        // The one resolved colour tints both the icon background and the tracker view.
        contentView.setInt(R.id.transitIconBackgroundView, "setColorFilter", color)
        contentView.setInt(R.id.trackerView, "setBackgroundColor", color)

        builder.setCustomContentView(contentView)
        // The decorated style keeps the system header around the custom view.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        return builder
    }

    /**
     * A Cancelled status shows the cancelled text and sets hasAlerted. Delayed shows a label from
     * the realtime time. Any other status, including a null status, shows the scheduled time.
     */
    private fun updateServiceStatus(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        val statusMessage = when (arrival.serviceStatus?.status) {
            TransitStopServiceStatusType.Cancelled -> {
                val message = service.getString(R.string.notification_status_cancelled)
                service.hasAlerted = true
                message
            }
            TransitStopServiceStatusType.Delayed -> arrival.getRealtimeTime().formatTimeLabel(service)
            else -> service.getString(
                R.string.notification_status_scheduled,
                arrival.getScheduledTime().formatShortTime()
            )
        }
        builder.setContentTitle(statusMessage)

        // IS_DEPARTURE defaults to false when there is no start intent or no such extra, so the
        // arrival title is used. Both titles are formatted with the scheduled time and the
        // destination.
        val isDeparture = service.startIntent?.getBooleanExtra("IS_DEPARTURE", false) ?: false
        val titleRes = when (isDeparture) {
            true -> R.string.notification_title
            false -> R.string.notification_title_arrival
        }
        service.lastArrivalId = service.getString(
            titleRes,
            arrival.getScheduledTime().formatShortTime(),
            arrival.destination
        )
        builder.setSubText(service.lastArrivalId)

        return builder
    }
}
