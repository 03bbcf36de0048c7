package mapmanagers

// The map screen's managers under the names the map fragment imports: the classes the Google map
// Koin module (travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory*) builds for it.

/** The transit stops layer. */
typealias MapTransitManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager

/** The vehicles layer. */
typealias MapVehicleManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager

/** The saved places layer. */
typealias MapPlaceManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager

/** The custom locations layer. */
typealias MapCustomLocationManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager

/** The user's location overlay. */
typealias MapLocationManager = app.map.overlay.MapLocationPresenter

/** The visible map area, as the layers query it. */
typealias MapQueryAreaManager = app.map.overlay.MapAreaObserver
