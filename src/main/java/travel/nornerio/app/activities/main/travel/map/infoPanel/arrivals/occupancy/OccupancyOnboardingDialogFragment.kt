package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.occupancy

/** OccupancyOnboardingDialogFragment under the name its importers use. */
typealias OccupancyOnboardingDialogFragment = travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.occupancy.OccupancyOnboardingDialogFragment
