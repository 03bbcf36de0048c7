package selection

/** VehicleListItem (a selected vehicle) under the name the map's event handler publishes. */
typealias VehicleSelected = app.infopanel.VehicleListItem
