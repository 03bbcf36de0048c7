package arrivals

import app.stop.monitor.NornerioView

/**
 * The watched arrival as the info panel ends it: the live-monitoring view ([NornerioView], whose
 * showTicket watches a stop's arrival); [clear] hides it, as its notification's end action does.
 */
class WatchedArrival(private val monitor: NornerioView) : ArrivalFormatter {
    override fun clear() = monitor.hide()
}
