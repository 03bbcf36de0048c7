/*
 * Binds one single departure into an arrivals row and maps taps on it to events on the adapter's
 * click stream. bind sets the route lozenge, destination, occupancy, amenities, grouping, time
 * with its real-time icon and an accessibility description. It then installs either a plain
 * selection listener or an OverflowMenuListener given this holder's monitoring, next-stop and
 * selection methods. Each of those, like the companion's showStopCalls, looks up adapter.entries
 * at the holder's position when called and publishes a WatchItem, NextStopTracking or StopCall.
 */
package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

import app.ui.binding.CollectionBinding

import viewutils.strikeThrough

import app.arrivals.panel.ArrivalItem
import app.arrivals.panel.ArrivalViewHolder
import app.arrivals.panel.InfoPanelAdapter
import app.arrivals.panel.OverflowMenuListener
import app.arrivals.panel.SingleDeparture
import app.arrivals.panel.StopCall
import app.arrivals.panel.NextStopTracking
import app.arrivals.panel.WatchItem
import app.util3.getTransitIcon

import android.view.View

import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView

import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType

import travel.nornerio.app.R
import travel.nornerio.app.ui.views.RouteLozengeView

/**
 * View holder for a single departure, showing real-time state and occupancy.
 */
class SingleViewHolder(
    val adapter: InfoPanelAdapter,
    view: View
) : ArrivalViewHolder(view), SingleArrivalMonitor {
    private val binding = CollectionBinding.bind(view)

    /** Stops watching this row's arrival: the adapter's stop event on its click stream. */
    override fun stopArrivalMonitoring() {
        adapter.clickSubject.onNext(app.arrivals.panel.ArrivalsStateError)
    }

    /**
     * The state passed here is created once and kept nowhere else, so bind cannot change it; the
     * watched flag reaches this row only through the container's visibility.
     */
    init {
        binding.containerMonitoring.setContent({
            ArrivalMonitoringContent(mutableStateOf(false))
        })
    }

    override fun bind(item: ArrivalItem) {
        // Throws IllegalStateException for any other item type; the smart cast gives access to the
        // SingleDeparture fields below.
        check(item is SingleDeparture)
        binding.routeLozenge.setRouteName(item.routeName)
        binding.routeLozenge.setLozengeColor(item.routeColor)
        binding.routeLozenge.setTextColor(item.routeTextColor)

        val destination = item.destination
        // bind never changes the visibility of the destination or grouping text, so they stay
        // shown even when empty.
        binding.textDestination.text = destination

        val occupancyLevel = item.predictedOccupancyLevel
        adapter.bindOccupancyLevel(binding.imageOccupancy, occupancyLevel)

        binding.textAmenities.text = item.amenities
        binding.textGrouping.text = item.grouping

        val scheduledTime = item.scheduledTime
        val rti = item.realTime
        // Real time wins: a real 10:42 with a scheduled 10:40 shows 10:42 and the real-time icon,
        // while a null realTime shows 10:40 and hides the icon. This row has no separate
        // scheduled-time field.
        val timeText = rti ?: scheduledTime
        binding.textTime.text = timeText
        // Strike-through applies on Cancelled only; this row has no status text view.
        binding.textTime.strikeThrough(item.serviceStatus?.type == TransitStopServiceStatusType.Cancelled)
        binding.imageRti.visibility = if (rti != null) View.VISIBLE else View.GONE

        // Accessibility content description
        val str = StringBuilder()
        with(binding.root) {
            val departure = item.isDeparture
            // Example: departing label, 12, City, 10:42, then grouping and occupancy, each
            // followed by a bare comma, then the watched label; no scheduled time or status is
            // read out.
            str.append(
                when (departure) {
                    true -> context.getString(R.string.label_departing)
                    false -> context.getString(R.string.label_arriving)
                }
            )
                .append(", ")
                .append(item.routeName)
                .append(", ")
                .append(destination)
                .append(", ")
                .append(timeText)
                .append(", ")
            // A null grouping is skipped, but an empty one still adds a lone comma.
            if (item.grouping != null) str.append(item.grouping).append(",")
            if (occupancyLevel != null) str.append(context.getString(occupancyLevel.descriptionRes)).append(",")
            if (item.watching) str.append(context.getString(R.string.label_trip))
            contentDescription = str.toString()
        }

        binding.containerMonitoring.visibility = if (item.watching) View.VISIBLE else View.GONE

        val isMonitoringOrLiveTimesEnabled =
            (!item.watching && adapter.isLiveTimesEnabled) || adapter.isDisruptionsEnabled
        // Plain selection is used only when disruptions are off and the row is watched or has live
        // times off; any other combination hands taps to the menu listener.
        if (!isMonitoringOrLiveTimesEnabled) {
            binding.root.setOnClickListener { publishSelection() }
        } else {
            // Monitoring can be offered only when it is allowed and not already running.
            val shouldShowMenu = item.liveMonitoringAllowed && !item.watching
            binding.root.setOnClickListener(
                OverflowMenuListener(
                    item.isDeparture,
                    adapter,
                    item.vehicleId,
                    shouldShowMenu,
                    ::startArrivalMonitoring,
                    ::showNextStopTracking,
                    ::publishSelection,
                )
            )
        }
    }

    /** Starts watching the row's arrival: a [WatchItem] on the adapter's click stream (the panel then asks to notify the user). */
    private fun startArrivalMonitoring() {
        // NO_POSITION (-1) means the holder is detached from the adapter; the entry is looked up
        // at click time, so the action applies to whatever sits at this position now.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // Any other entry type at this position publishes nothing.
        val departure = adapter.entries[bindingAdapterPosition] as? SingleDeparture ?: return
        // Unlike the scheduled row, isGrouped is not passed here.
        adapter.clickSubject.onNext(
            WatchItem(
                stopId = departure.transitStop.id,
                arrivalId = departure.id,
                routeName = departure.routeName,
                transitIconResource = getTransitIcon(departure.transitStop.type),
            )
        )
    }

    /** Follows the row's vehicle to its next stops; a row without a vehicle id offers nothing to follow. */
    private fun showNextStopTracking() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val departure = adapter.entries[bindingAdapterPosition] as? SingleDeparture ?: return
        departure.vehicleId?.let { adapter.clickSubject.onNext(NextStopTracking(it, departure.routeName, departure.destination)) }
    }

    private fun publishSelection() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

        val departure = adapter.entries[bindingAdapterPosition]
        if (departure is SingleDeparture) {
            // The adapter converts direction only when present; otherwise the StopCall gets null.
            val direction = departure.direction?.let { adapter.toVehicleDirection(it) }
            adapter.clickSubject.onNext(
                StopCall(
                    departure.routeToken,
                    departure.routeName,
                    departure.routeColor,
                    departure.routeTextColor,
                    departure.destination,
                    departure.supportsVehiclePositions,
                    direction,
                    departure.vehicleId
                )
            )
        }
    }

    /**
     * Builds the same StopCall as publishSelection, for callers outside the holder.
     */
    companion object {
        /**
         * The stop calls of [holder]'s row: the StopCall of the entry at its position in [adapter]
         * (read at call time), on [adapter]'s click stream; no position or another item type
         * publishes nothing.
         */
        fun showStopCalls(holder: SingleViewHolder, adapter: InfoPanelAdapter) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val departure = adapter.entries[holder.bindingAdapterPosition]
            if (departure is SingleDeparture) {
                adapter.clickSubject.onNext(
                    StopCall(
                        departure.routeToken,
                        departure.routeName,
                        departure.routeColor,
                        departure.routeTextColor,
                        departure.destination,
                        departure.supportsVehiclePositions,
                        departure.direction?.let { adapter.toVehicleDirection(it) },
                        departure.vehicleId
                    )
                )
            }
        }
    }
}

// The single row's binding types its lozenge as a plain View; the row's layout puts a RouteLozengeView there.
private fun View.setRouteName(name: String?) = (this as RouteLozengeView).setRouteName(name)
/**
 * Each cast throws ClassCastException if the view is not a RouteLozengeView; all three extensions
 * are private to this file.
 */
private fun View.setLozengeColor(color: Int) = (this as RouteLozengeView).setLozengeColor(color)
private fun View.setTextColor(color: Int) = (this as RouteLozengeView).setTextColor(color)
