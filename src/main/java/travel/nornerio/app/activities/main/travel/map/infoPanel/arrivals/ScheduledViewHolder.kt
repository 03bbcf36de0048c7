/*
 * Binds one scheduled departure into an arrivals row and turns taps on the row into events on the
 * adapter's click stream. bind fills the texts, the real-time icon, the status, the occupancy and
 * an accessibility description from the item. It then picks a click listener: plain selection, or
 * an OverflowMenuListener handed this holder's start-monitoring, next-stop and selection methods.
 * Those methods and the companion's showStopCalls re-read adapter.entries at the holder's current
 * position when called, rather than keeping the bound item, and publish a WatchItem,
 * NextStopTracking or StopCall. A monitoring state object from the base class is shared between
 * the Compose content set in init and bind, which writes whether the row is watched.
 */
package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

import app.ui.binding.ScheduledArrivalBinding

import viewutils.strikeThrough

import app.arrivals.panel.ArrivalItem
import app.arrivals.panel.ArrivalViewHolder
import app.arrivals.panel.InfoPanelAdapter
import app.arrivals.panel.OverflowMenuListener
import app.arrivals.panel.ScheduledDeparture
import app.arrivals.panel.StopCall
import app.arrivals.panel.NextStopTracking
import app.arrivals.panel.WatchItem
import app.util3.getTransitIcon

import android.view.View

import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView

import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType

import travel.nornerio.app.R

/**
 * View holder for a scheduled departure in the arrivals list.
 */
class ScheduledViewHolder(
    val adapter: InfoPanelAdapter,
    view: View
) : ScheduledArrivalMonitor(view) {
    private val binding = ScheduledArrivalBinding.bind(view)
    /**
     * Inherited state object kept in a field so the Compose content in init and every bind call
     * use the same instance; bind only writes its value.
     */
    private val monitoringState = arrivalMonitoringActive

    /** Stops watching this row's arrival: the adapter's stop event on its click stream. */
    override fun stopArrivalMonitoring() {
        adapter.clickSubject.onNext(app.arrivals.panel.ArrivalsStateError)
    }

    /**
     * Compose content is set once when the holder is created, not on each bind; rows differ only
     * through monitoringState and the container's visibility.
     */
    init {
        binding.containerMonitoring.setContent({
            ArrivalMonitoringContent(monitoringState)
        })
    }

    override fun bind(item: ArrivalItem) {
        // Throws IllegalStateException if the adapter hands this holder any other item type; the
        // smart cast lets the lines below read ScheduledDeparture fields.
        check(item is ScheduledDeparture)
        binding.textDestination.text = item.destination
        binding.textDestination.visibility = if (item.destination.isNotBlank()) View.VISIBLE else View.GONE
        binding.textAmenities.text = item.amenities
        binding.textGrouping.text = item.grouping
        // Grouping is hidden when null or blank, while destination is hidden only when blank; both
        // branches are set so a recycled row is reset.
        binding.textGrouping.visibility = if (!item.grouping.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.textScheduledTime.text = item.scheduledTime
        val realTime = item.realTime
        // Real time wins over the timetable: realTime 10:42 with scheduledTime 10:40 shows 10:42
        // and the real-time icon, while a null realTime shows 10:40 and hides the icon. The
        // scheduled time always keeps its own field.
        val timeText = realTime ?: item.scheduledTime
        binding.textTime.text = timeText
        // Struck through only for a Cancelled status; a missing status or any other type clears it
        // on a recycled view.
        binding.textTime.strikeThrough(item.serviceStatus?.type == TransitStopServiceStatusType.Cancelled)
        binding.imageRti.visibility = if (realTime != null) View.VISIBLE else View.GONE

        binding.routeLozenge.setRouteName(item.routeName)
        binding.routeLozenge.setTextColor(item.routeTextColor)
        binding.routeLozenge.setLozengeColor(item.routeColor)

        val occupancyLevel = item.predictedOccupancyLevel
        adapter.bindOccupancyLevel(binding.imageOccupancy, occupancyLevel)

        val status = item.serviceStatus
        val statusType = status?.type
        if (statusType == null) {
            binding.textStatus.visibility = View.GONE
        } else {
            // Only Delayed and Cancelled have a label; any other type sets null text while the
            // view is still made visible.
            binding.textStatus.text = when (statusType) {
                TransitStopServiceStatusType.Delayed -> binding.textStatus.context.getString(R.string.delayed)
                TransitStopServiceStatusType.Cancelled -> binding.textStatus.context.getString(R.string.cancelled)
                else -> null
            }
            binding.textStatus.visibility = View.VISIBLE
        }

        // Accessibility content description
        val accessibleDescription = StringBuilder()
        with(binding.root) {
            val departure = item.isDeparture
            // Parts join in a fixed order, for example departing label, 10:40, 12, City, delayed
            // label,10:42, then occupancy and the watched label. The status part ends in a bare
            // comma, and context and contentDescription here belong to the root view.
            accessibleDescription.append(
                when (departure) {
                    true -> context.getString(R.string.label_departing)
                    false -> context.getString(R.string.label_arriving)
                }
            ).append(", ").append(item.scheduledTime).append(", ")
            accessibleDescription.append(item.routeName).append(", ").append(item.destination).append(", ")

            if (status != null) {
                val str = when (status.type) {
                    null -> null
                    TransitStopServiceStatusType.Delayed -> context.getString(R.string.delayed)
                    TransitStopServiceStatusType.Cancelled -> context.getString(R.string.cancelled)
                    else -> null
                }
                if (str != null) accessibleDescription.append(str).append(",")
            }

            accessibleDescription.append(timeText).append(", ")

            if (occupancyLevel != null) {
                accessibleDescription.append(context.getString(occupancyLevel.descriptionRes)).append(", ")
            }

            if (item.watching) accessibleDescription.append(context.getString(R.string.label_trip))
            contentDescription = accessibleDescription.toString()
        }

        binding.containerMonitoring.visibility = if (item.watching) View.VISIBLE else View.GONE
        // Visibility and the shared state both follow watching, so a recycled row that was watched
        // is reset when bound to one that is not.
        monitoringState.value = item.watching

        // Click handling
        val isMonitoringOrLiveTimesEnabled =
            (!item.watching && adapter.isLiveTimesEnabled) || adapter.isDisruptionsEnabled
        // The plain selection listener is used only when disruptions are off and the row is either
        // watched or has live times off. For example, a watched row with live times on and
        // disruptions off still gets plain selection. Otherwise the menu listener receives the
        // vehicle id and whether monitoring may start, which means allowed and not already
        // watched.
        if (!isMonitoringOrLiveTimesEnabled) {
            binding.root.setOnClickListener { publishSelection() }
        } else {
            binding.root.setOnClickListener(
                OverflowMenuListener(
                    item.isDeparture,
                    adapter,
                    item.vehicleId,
                    item.liveMonitoringAllowed && !item.watching,
                    ::startArrivalMonitoring,
                    ::showNextStopTracking,
                    ::publishSelection
                )
            )
        }
    }

    /** Starts watching the row's arrival: a [WatchItem] on the adapter's click stream (the panel then asks to notify the user). */
    private fun startArrivalMonitoring() {
        // NO_POSITION (-1) means the holder is no longer tied to an adapter item, so indexing
        // entries would fail; the entry is read at click time, not captured in bind.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // Nothing is published if the entry now at this position is another type.
        val departure = adapter.entries[bindingAdapterPosition] as? ScheduledDeparture ?: return
        adapter.clickSubject.onNext(
            WatchItem(
                stopId = departure.transitStop.id,
                arrivalId = departure.id,
                routeName = departure.routeName,
                isGrouped = true,
                isDeparture = departure.isDeparture,
                transitIconResource = getTransitIcon(departure.transitStop.type),
            )
        )
    }

    /** Follows the row's vehicle to its next stops; a row without a vehicle id offers nothing to follow. */
    private fun showNextStopTracking() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val departure = adapter.entries[bindingAdapterPosition] as? ScheduledDeparture ?: return
        departure.vehicleId?.let { adapter.clickSubject.onNext(NextStopTracking(it, departure.routeName, departure.destination)) }
    }

    private fun publishSelection() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

        val departure = adapter.entries[bindingAdapterPosition]
        if (departure is ScheduledDeparture) {
            // The adapter converts direction only when present; a null direction stays null in the
            // StopCall.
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
     * Builds the same StopCall as publishSelection, for callers that hold the holder and adapter
     * from outside.
     */
    companion object {
        /**
         * The stop calls of [holder]'s row: the StopCall of the entry at its position in [adapter]
         * (read at call time), on [adapter]'s click stream; no position or another item type
         * publishes nothing.
         */
        fun showStopCalls(holder: ScheduledViewHolder, adapter: InfoPanelAdapter) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val departure = adapter.entries[holder.bindingAdapterPosition]
            if (departure is ScheduledDeparture) {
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
