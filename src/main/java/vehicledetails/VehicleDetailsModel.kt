package vehicledetails

/** A vehicle's details as the vehicle panel shows them (app.vehicle2.VehicleDetails), under the name its restart lambda uses. */
typealias VehicleDetailsModel = app.vehicle2.VehicleDetails
