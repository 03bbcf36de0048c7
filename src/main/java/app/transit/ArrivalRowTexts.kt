package app.transit

import android.content.Context
import app.config4.RemoteConfigSettings
import app.util3.describeNextArrivals
import app.util3.formatDisplayTime
import app.util3.getOccupancyLevel
import app.util3.getRouteColor
import app.util3.getRouteTextColor
import app.util3.resolveColorInt
import app.util3.resolveColorOrDefault
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel

// The arrival texts and colours of app.util3 as the arrivals rows call them: the receiver first.

fun describeNextArrivals(arrivals: List<TransitStopArrivalModel>, context: Context, config: RemoteConfigSettings): String =
    arrivals.describeNextArrivals(context, config)

fun formatDisplayTime(arrival: TransitStopArrivalModel): String = arrival.formatDisplayTime()

fun occupancyLevel(arrival: TransitStopArrivalModel, config: RemoteConfigSettings) = arrival.getOccupancyLevel(config)

fun routeColor(arrival: TransitStopArrivalModel, context: Context): Int = arrival.getRouteColor(context)

fun routeTextColor(arrival: TransitStopArrivalModel, context: Context): Int = arrival.getRouteTextColor(context)

/** A hex colour as a colour int (grey, when [useGray], for none). */
fun resolveColor(context: Context, color: String?, useGray: Boolean): Int = context.resolveColorOrDefault(color, useGray)

/** A hex text colour as a colour int, falling back to [fallback]. */
fun resolveTextColor(context: Context, textColor: String?, fallback: String?): Int = context.resolveColorInt(textColor, fallback)
