package items

/** A vehicle row of the nearby-vehicles list (the vehicle and its distance text). */
typealias VehicleItem = app.list.diff.VehicleLocatable
