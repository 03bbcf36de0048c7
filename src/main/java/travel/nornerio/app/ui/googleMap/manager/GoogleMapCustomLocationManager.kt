package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapCustomLocationManager under the name its importers use. */
typealias GoogleMapCustomLocationManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
