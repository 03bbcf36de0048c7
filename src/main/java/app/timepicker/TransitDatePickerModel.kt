package app.timepicker

/** The info panel's route filter list (bound as InfoPanelDirectionsSource, as the info panel activity's scope binds the same role), under the name the MainActivity scope registers. */
typealias TransitDatePickerModel = infopanel.InfoPanelFactory
