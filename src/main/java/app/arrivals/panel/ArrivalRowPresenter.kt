package app.arrivals.panel

/**
 * What an arrival row's overflow menu asks of the panel that shows it: whether watching the
 * route and tracking the next stop are offered at all.
 */
interface ArrivalRowPresenter {
    fun canWatchRoute(): Boolean

    fun canTrackNextStop(): Boolean
}
