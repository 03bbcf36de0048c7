package app.util3

import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/** Occupancy helpers for the arrival rows. */
object RecipientPredicates {
    /**
     * The occupancy band of a predicted occupancy (0..1) by the remote-config thresholds
     * (default 0.3, 0.7): below the first Low, below the second Medium, else High; null when the
     * thresholds are not two values.
     */
    fun levelFor(thresholds: List<Double>, occupancy: Double): TicketlessOccupancyLevel? {
        if (thresholds.size < 2) return null
        return when {
            occupancy < thresholds[0] -> TicketlessOccupancyLevel.Low
            occupancy < thresholds[1] -> TicketlessOccupancyLevel.Medium
            else -> TicketlessOccupancyLevel.High
        }
    }
}
