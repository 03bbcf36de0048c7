package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

/** A grouped arrivals row whose watched arrival can be stopped from its banner. */
interface GroupedArrivalMonitor {
    /** Stops watching the row's arrival. */
    fun stopArrivalMonitoring()
}
