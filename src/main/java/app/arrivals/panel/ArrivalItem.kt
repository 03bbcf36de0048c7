package app.arrivals.panel

/**
 * A row of the arrivals panel: a departure (single, grouped or scheduled), a header, a divider, a
 * disruption, a resource, an attribution or an error. [id] identifies the row across updates.
 */
sealed class ArrivalItem {
    abstract val id: String
}
