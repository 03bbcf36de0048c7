package panelitems

/** The info panel header's routes row, under the name the info panel activity's scope definition builds it by. */
typealias InfoPanelFactory = adapters.RoutesListAdapter
