/*
 * Gives the info panel one shared vehicle entry as a TicketAccount whose properties are all empty,
 * null or false, so the only meaningful value is fragmentClass, VehicleDetailsContentFragment.
 */
package app.infopanel

import android.graphics.drawable.Drawable
import java.time.LocalDateTime
import travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment

data object Vehicle : TicketAccount() {

    override val id: String
        get() = ""

    override val name: String
        get() = ""

    override val icon: Drawable?
        get() = null

    override val isFavourite: Boolean
        get() = false

    override val walkingDistance: String?
        get() = null

    override val walkingDistanceContentDescription: String?
        get() = null

    override val fragmentClass = VehicleDetailsContentFragment::class

    override val showDirections: Boolean
        get() = false

    /**
     * Unlike TransitStop, this also overrides showFavourite, here to false.
     */
    override val showFavourite: Boolean
        get() = false

    override val futureScheduleTime: LocalDateTime?
        get() = null

    override val supportsFutureSchedules: Boolean
        get() = false

    /**
     * A stored empty list rather than a getter like its neighbours, so each read returns the same
     * instance.
     */
    override val customLinks: List<AgencyCustomLocationUrl> = emptyList()

    override val customLinksExpanded: Boolean
        get() = false

    override fun toString() = "Vehicle"
}
