package app.dispatch4

import android.content.Context
import android.location.Location
import androidx.core.app.NotificationCompat
import app.agencies2.PairFloatComparator
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalResourceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopResourceType
import travel.nornerio.app.R
import travel.ticketless.app.ui.panel.BottomPanelFragment

/**
 * Small lambdas chosen by [kind]; [target] and [arg] are what the call site captured, cast to the
 * types that kind expects.
 * - 7: (agencies) -> the agencies that match the filter text [arg] by name or operating area.
 * - 8: (agencies) -> the agencies sorted by distance from the location [arg], nearest first;
 *   those without a centre location come last.
 * - 15: (notification builder) -> the builder with the stop's resources [target] as its text;
 *   [arg] is the live monitoring service.
 * - 26: run on a panel transaction's commit: the content [arg] hears the panel [target]'s state.
 */
class LambdaDispatcher(val target: Any?, val kind: Int, val arg: Any?) : (Any?) -> Any?, Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> {
            val query = arg as String
            (value as List<AgencyModel>).filter {
                (it.displayName ?: it.name).contains(query, ignoreCase = true) ||
                    it.operatingAreaName?.contains(query, ignoreCase = true) == true
            }
        }
        8 -> {
            val location = arg as GPSLocationModel
            (value as List<AgencyModel>)
                .map { Pair(distanceTo(location, it), it) }
                .sortedWith(PairFloatComparator())
                .map { it.second }
        }
        15 -> {
            val resources = target as List<TransitStopArrivalResourceModel>
            val context = arg as Context
            val builder = value as NotificationCompat.Builder
            // One line a resource: its kind and route, and the places free of its capacity.
            val lines = resources.map { "${typeLabel(context, it.type)} ${it.routeName}: ${it.available}/${it.capacity}".trim() }
            builder.setContentTitle(context.getString(R.string.live_arrivals_notification_title))
                .setContentText(lines.firstOrNull())
                .setStyle(NotificationCompat.InboxStyle().also { style -> lines.forEach { style.addLine(it) } })
        }
        else -> {
            run()
            Unit
        }
    }

    override fun run() {
        when (kind) {
            26 -> {
                val panel = target as BottomPanelFragment
                (arg as BottomPanelFragment.Content).onPanelStateChanged(panel.currentState())
            }
            else -> throw IllegalStateException("LambdaDispatcher kind $kind is not a Runnable")
        }
    }

    private fun distanceTo(location: GPSLocationModel, agency: AgencyModel): Float {
        val centre = agency.centreLocation ?: return Float.MAX_VALUE
        val results = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, centre.latitude, centre.longitude, results)
        return results[0]
    }

    private fun typeLabel(context: Context, type: TransitStopResourceType): String = when (type) {
        TransitStopResourceType.BIKE_PARK -> context.getString(R.string.bike_park)
        TransitStopResourceType.BIKE_SHARE -> context.getString(R.string.bike_share)
        else -> ""
    }
}
