package mapmenu

/** What the map's menu bar asks of the screen's coordinator (the main navigator). */
interface MapCoordinator {
    /** Opens the saved (favourite) stops list. */
    fun onShowFavouriteStopList()
}
