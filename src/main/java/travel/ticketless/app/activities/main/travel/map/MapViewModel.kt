package travel.ticketless.app.activities.main.travel.map

/** The map screen's view model stands in travel.nornerio; its importers here name the twin. */
typealias MapViewModel = travel.nornerio.app.activities.main.travel.map.MapViewModel
