package app.infopanel

/**
 * The row of transit routes that filters a list: it shows [routes] (SelectableTransitRoutes, the
 * selected ones marked), or none for null.
 */
interface InfoPanelDirectionsSource {
    fun updateFilterSelection(routes: Any?)
}
