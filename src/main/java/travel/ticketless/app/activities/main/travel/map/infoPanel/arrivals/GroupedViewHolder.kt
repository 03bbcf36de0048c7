/*
 * Binds one grouped arrival row of the info panel list and turns taps on it into actions on the
 * shared InfoPanelAdapter. The constructor finds each required child view by ID, throws if any is
 * missing, and wraps the views in a binding. It also sets the Compose content of the monitoring
 * header once. Each bind fills in the route lozenge, destination, time, real-time badge, occupancy
 * and accessibility text from a GroupedArrivalItem. It then chooses between an overflow menu and a
 * plain click. Every click action finds its item again by the holder's current adapter position
 * rather than the item it was bound with, and does nothing when the holder has no position.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.ArrivalItem
import app.arrivals.panel.ArrivalViewHolder
import app.arrivals.panel.GroupedArrivalItem
import app.arrivals.panel.InfoPanelAdapter
import app.arrivals.panel.OverflowMenuListener
import app.arrivals.panel.StopCall
import app.util3.ViewFinder
import app.util3.isCancelled
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.GroupedArrivalRowBinding as ScreenBinding
import travel.ticketless.app.ui.views.RouteLozengeView

class GroupedViewHolder(
    val adapter: InfoPanelAdapter,
    view: View
) : ArrivalViewHolder(view), travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.GroupedArrivalMonitor {

    private val binding: ScreenBinding

    /** Stops watching this row's arrival (the banner's stop button does the same). */
    override fun stopArrivalMonitoring() = GroupedViewHolderClick(this).invoke()

    init {
        // Builds an exception that names the missing view's resource, so a layout mismatch fails
        // at holder creation rather than at bind.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val containerMonitoring = ViewFinder.findChildViewById(view, R.id.header_view) as ComposeView?
            ?: throw missingView(R.id.header_view)
        val imageOccupancy = ViewFinder.findChildViewById(view, R.id.logo_image_view) as ImageView?
            ?: throw missingView(R.id.logo_image_view)
        val imageRti = ViewFinder.findChildViewById(view, R.id.image_badge) as ImageView?
            ?: throw missingView(R.id.image_badge)
        // The spacer is only checked for presence and is not kept in the binding.
        ViewFinder.findChildViewById(view, R.id.spacer_view) as Space?
            ?: throw missingView(R.id.spacer_view)
        val subtitle = ViewFinder.findChildViewById(view, R.id.subtitle_text_view) as TextView?
            ?: throw missingView(R.id.subtitle_text_view)
        val title = ViewFinder.findChildViewById(view, R.id.title_text_view) as TextView?
            ?: throw missingView(R.id.title_text_view)
        val caption = ViewFinder.findChildViewById(view, R.id.caption_text_view) as TextView?
            ?: throw missingView(R.id.caption_text_view)
        val footer = ViewFinder.findChildViewById(view, R.id.footer) as RouteLozengeView?
            ?: throw missingView(R.id.footer)

        // The row's root view must be a ConstraintLayout, or this cast throws.
        binding = ScreenBinding(
            root = view as ConstraintLayout,
            containerMonitoring = containerMonitoring,
            imageOccupancy = imageOccupancy,
            imageRti = imageRti,
            subtitle = subtitle,
            title = title,
            caption = caption,
            footer = footer
        )

        // The Compose content is set once per holder, and bind only toggles its visibility with
        // the watching flag.
        binding.containerMonitoring.setContent {
            ArrivalsMonitorContent(this)
        }
    }

    override fun bind(item: ArrivalItem) {
        // Any other item type throws IllegalStateException, so the adapter must route only grouped
        // items to this holder.
        check(item is GroupedArrivalItem)

        with(binding.footer) {
            setRouteName(item.routeName)
            setLozengeColor(item.routeColor)
            setTextColor(item.routeTextColor)
        }

        binding.subtitle.text = item.destination

        binding.caption.text = item.additionalArrivals

        // Real time wins over scheduled time; when real time is null, the scheduled time is shown
        // and the real-time badge below is hidden.
        val timeText = if (item.realTime != null)
            item.realTime
        else
            item.scheduledTime

        with (binding.title) {
            text = timeText
            // A null service status counts as not cancelled.
            isCancelled = item.serviceStatus?.statusType == TransitStopServiceStatusType.Cancelled
        }

        adapter.bindOccupancyLevel(binding.imageOccupancy, item.predictedOccupancyLevel)

        binding.imageRti.isVisible = item.realTime != null

        with (binding.root) {
            // The spoken description lists the row kind, route, destination and time, then the
            // further arrivals and the occupancy label only when they are non-null, and the
            // watched label only when the row is watched.
            contentDescription = buildString {
                append(context.getString(
                    when (item.isDeparture) {
                        true -> R.string.a11y_departure_text
                        false -> R.string.a11y_arrival_text
                    }
                ))
                append(", ")
                append(item.routeName)
                append(", ")
                append(item.destination)
                append(", ")
                append(timeText)
                append(", ")
                if (item.additionalArrivals != null) {
                    append(item.additionalArrivals)
                    append(", ")
                }
                if (item.predictedOccupancyLevel != null) {
                    append(context.getString(item.predictedOccupancyLevel.labelRes))
                    append(", ")
                }
                if (item.watching) {
                    append(context.getString(R.string.a11y_arriva_watched))
                }
            }
            binding.containerMonitoring.isVisible = item.watching
            // Since && binds tighter than ||, the overflow menu is used whenever disruptions are
            // enabled, or when live times are enabled and the row is not watched.
            if (!item.watching && adapter.isLiveTimesEnabled || adapter.isDisruptionsEnabled) {
                // Live monitoring is offered only when the item allows it and the row is not
                // already watched. The callbacks look up the current item when they run.
                setOnClickListener(
                    OverflowMenuListener(
                        item.isDeparture,
                        adapter,
                        item.vehicleId,
                        item.liveMonitoringAllowed && !item.watching,
                        this@GroupedViewHolder::startArrivalMonitoring,
                        this@GroupedViewHolder::showNextStopTracking,
                        { emitSelection(this@GroupedViewHolder, adapter) }
                    )
                )
            } else {
                // Without the menu, a tap simply emits the row's stop-call selection.
                setOnClickListener {
                    emitSelection(this@GroupedViewHolder, adapter)
                }
            }
        }
    }

    /**
     * NO_POSITION means the holder is being removed or rebound, so the tap is ignored; an item
     * that is not grouped at that position is ignored too.
     */
    private fun startArrivalMonitoring() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION)
            return
        (adapter.currentList[bindingAdapterPosition] as? GroupedArrivalItem)
            ?.let { adapter.startArrivalMonitoring(it) }
    }

    private fun showNextStopTracking() {
        if (bindingAdapterPosition == RecyclerView.NO_POSITION)
            return
        (adapter.currentList[bindingAdapterPosition] as? GroupedArrivalItem)
            ?.let { adapter.showNextStopTracking(it) }
    }

    companion object {
        /** The stop calls of [holder]'s row on [adapter]'s click stream: the row click's [emitSelection]. */
        fun showStopCalls(holder: GroupedViewHolder, adapter: InfoPanelAdapter) = emitSelection(holder, adapter)

        /**
         * Sends a StopCall built from the item now at the holder's position into clickSubject,
         * where the fragment's click pipeline picks it up. The direction is converted by the
         * adapter only when it is present, and stays null otherwise.
         */
        fun emitSelection(holder: GroupedViewHolder, adapter: InfoPanelAdapter) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION)
                return
            (adapter.currentList[holder.bindingAdapterPosition] as? GroupedArrivalItem)
                ?.let {
                    adapter.clickSubject.onNext(StopCall(
                        token = it.routeToken,
                        routeName = it.routeName,
                        routeColor = it.routeColor,
                        routeTextColor = it.routeTextColor,
                        destination = it.destination,
                        supportsVehiclePositions = it.supportsVehiclePositions,
                        vehicleDirection = it.direction?.let { direction ->
                            adapter.toVehicleDirection(direction)
                        },
                        vehicleId = it.vehicleId
                    ))
                }
        }
    }

}
