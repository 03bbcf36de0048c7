package display

/** The live vehicle display. */
typealias VehicleDisplayClient = app.vehicle.DvdApi
