package app.infopanel

/** The info panel's selected item as its view model hands it out: an [InfoPanelSelection]. */
typealias ArrivalsPanelItem = InfoPanelSelection
