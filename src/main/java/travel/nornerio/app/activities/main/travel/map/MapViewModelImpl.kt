package travel.nornerio.app.activities.main.travel.map

/** MapViewModel under the name its importers use. */
typealias MapViewModelImpl = travel.nornerio.app.activities.main.travel.map.MapViewModel
