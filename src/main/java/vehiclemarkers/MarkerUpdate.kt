package vehiclemarkers

/** One change of a vehicles-layer batch: add, update or remove a vehicle's marker. */
typealias MarkerUpdate = app.map.overlay.MarkerAction
