package travel.nornerio.app.ui.googleMap.manager

/** GoogleMapJourneyManager under the name its importers use. */
typealias GoogleMapJourneyManager = travel.ticketless.app.ui.googleMap.manager.GoogleMapJourneyManager
