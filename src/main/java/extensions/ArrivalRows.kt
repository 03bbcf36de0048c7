package extensions

import android.content.Context
import app.config4.RemoteConfigSettings
import app.util3.describeTimeUntil
import app.util3.formatDisplayTime
import app.util3.formatTimeLabel
import app.util3.getOccupancyLevel
import app.util3.getRouteColor
import app.util3.getRouteTextColor
import app.util3.realtimeTime
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import java.time.ZonedDateTime
import app.util3.minutesUntil as minutesBetween

// The arrival texts of app.util3 as the arrivals view model calls them: the receiver first.

/** The route's colour (grey when it has none). */
fun lineColor(arrival: TransitStopArrivalModel, context: Context): Int = arrival.getRouteColor(context)

/** The route's text colour (falling back to the route colour). */
fun lineTextColor(arrival: TransitStopArrivalModel, context: Context): Int = arrival.getRouteTextColor(context)

/** The arrival's scheduled time as the row shows it (short time). */
fun destinationLabel(arrival: TransitStopArrivalModel): String = arrival.formatDisplayTime()

/** The arrival's expected time, else its scheduled time. */
fun displayTime(arrival: TransitStopArrivalModel): ZonedDateTime = arrival.realtimeTime

fun occupancyLevel(arrival: TransitStopArrivalModel, config: RemoteConfigSettings) = arrival.getOccupancyLevel(config)

/** "<time> is expected". */
fun formatDelayStatus(time: ZonedDateTime, context: Context): String = time.formatTimeLabel(context)

fun minutesUntil(time: ZonedDateTime, from: ZonedDateTime, config: RemoteConfigSettings, doAlways: Boolean): Int =
    time.minutesBetween(from, config, doAlways)

/** Due, "n min" or hours and minutes from [from] to [time]. */
fun formatArrivalStatus(time: ZonedDateTime, context: Context, config: RemoteConfigSettings, from: ZonedDateTime): String =
    time.describeTimeUntil(context, config, from)
