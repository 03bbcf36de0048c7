package app.timepicker

/**
 * The info panel header's routes row (bound as InfoPanelDirectionsSource, as the info panel
 * activity's scope binds the same adapter), under the name the MainActivity scope registers: the
 * info panel content fragment asks for it as RoutesListAdapter.
 */
typealias TransitDatePickerModel = adapters.RoutesListAdapter
