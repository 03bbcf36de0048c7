package app.viewmodels

/**
 * Model used for driving the view state of the view model.
 */
data class ViewState(
    val showVehicleOptions: Boolean,
    val showMapFilters: Boolean,
    val vehiclesEnabled: Boolean,
    val vehicleLabelsEnabled: Boolean,
    val transitStopsEnabled: Boolean,
    val trafficEnabled: Boolean,
    val transitFilterPreferences: List<*>,
    val customLocationFilterPreferences: List<*>,
    val showMapMenuLabels: Boolean
) {
    /** The custom location filters, as the map layers sheet shows their section only when there are any. */
    val filterPreferences: List<*>
        get() = customLocationFilterPreferences

    /** Whether the map filters show one row per kind of stop ([showMapFilters]). */
    val showTransitFilters: Boolean
        get() = showMapFilters

    /** The kinds of stop the map shows or hides: [transitFilterPreferences]. */
    val transitFilters: List<*>
        get() = transitFilterPreferences

    /** Whether the transit stops layer is on: [transitStopsEnabled]. */
    val showTransit: Boolean
        get() = transitStopsEnabled

    /** The custom location filters: [customLocationFilterPreferences]. */
    val customLocationFilters: List<*>
        get() = customLocationFilterPreferences
}
