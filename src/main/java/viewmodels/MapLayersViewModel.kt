package viewmodels

/** The map layers sheet's view model: the map's layer preferences (MapViewModel). */
typealias MapLayersViewModel = app.viewmodels.MapViewModel
