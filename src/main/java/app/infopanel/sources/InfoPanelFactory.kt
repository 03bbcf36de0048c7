package app.infopanel.sources

/** The info panel header's routes row (bound as InfoPanelDirectionsSource), under the name the info panel activity's scope registers. */
typealias InfoPanelFactory = adapters.RoutesListAdapter
