package panelitems

/** The info panel header's custom links row, under the name the info panel activity's scope definition builds it by. */
typealias InfoPanelHelper = adapters.CustomLinksListAdapter
