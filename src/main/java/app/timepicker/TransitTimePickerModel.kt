package app.timepicker

/** The info panel's custom links list (bound as InfoPanelMapSource, as the info panel activity's scope binds the same role), under the name the MainActivity scope registers. */
typealias TransitTimePickerModel = adapters.CustomLinksListAdapter
