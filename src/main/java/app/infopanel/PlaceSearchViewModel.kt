package app.infopanel

/** InfoPanelViewModel under the name MultiTypeCallback kind 3 (the place row mapper) reads. */
typealias PlaceSearchViewModel = InfoPanelViewModel
