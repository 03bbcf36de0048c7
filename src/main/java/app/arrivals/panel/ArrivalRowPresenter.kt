package app.arrivals.panel

/**
 * What an arrival row's overflow menu asks of the panel that shows it: whether watching the
 * route and tracking the next stop are offered at all.
 */
interface ArrivalRowPresenter {
    fun canWatchRoute(): Boolean

    fun canTrackNextStop(): Boolean

    /** The bottom panel the rows are shown in (ArrivalsStateSupplier kind 0 reads its state). */
    val panel: travel.ticketless.app.ui.panel.BottomPanelFragment

    /** The app's config provider, whose config holds the row menu's flags (ArrivalsStateSupplier kinds 1 and 2). */
    val configProvider: Any
}
