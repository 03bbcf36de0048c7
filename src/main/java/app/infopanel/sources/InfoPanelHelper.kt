package app.infopanel.sources

/** The info panel header's custom links row (bound as InfoPanelMapSource), under the name the info panel activity's scope registers. */
typealias InfoPanelHelper = adapters.CustomLinksListAdapter
