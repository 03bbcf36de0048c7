package travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails

/** VehicleDetailsContentFragment under the name its importers use. */
typealias VehicleDetailsContentFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment
