package app.infopanel

/**
 * The row of transit routes that filters a list: it marks the selected route, or none for null.
 */
interface InfoPanelDirectionsSource {
    fun updateFilterSelection(routes: String?)
}
