package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

/** A single-departure arrivals row whose watched arrival can be stopped from its banner. */
interface SingleArrivalMonitor {
    /** Stops watching the row's arrival. */
    fun stopArrivalMonitoring()
}
