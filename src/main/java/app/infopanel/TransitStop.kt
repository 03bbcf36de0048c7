/*
 * Holds one transit stop for the info panel as an immutable TicketAccount value, covering display
 * text, links and future-schedule support, and opens ArrivalsFragment for its details.
 */
package app.infopanel

import app.ui.text.LayerIconDrawable
import java.time.LocalDateTime
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment

/**
 * The journeyNodeId field is the only one not required by the parent, and data-class equality
 * compares every constructor field.
 */
data class TransitStop(
    override val id: String,
    override val icon: LayerIconDrawable?,
    override val name: String,
    override val isFavourite: Boolean,
    override val walkingDistance: String?,
    override val walkingDistanceContentDescription: String?,
    override val showDirections: Boolean,
    override val customLinks: List<AgencyCustomLocationUrl>,
    override val customLinksExpanded: Boolean,
    val journeyNodeId: String,
    override val supportsFutureSchedules: Boolean,
    override val futureScheduleTime: LocalDateTime?,
) : TicketAccount() {

    override val fragmentClass = ArrivalsFragment::class
}
