package mapscreen

/** The map screen's view model (MapViewModel, shared with the main screen) under the name the map screen takes it by. */
typealias BaseViewModel = travel.nornerio.app.activities.main.travel.map.MapViewModel
