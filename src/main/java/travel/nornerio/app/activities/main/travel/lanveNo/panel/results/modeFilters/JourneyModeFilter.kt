package travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters

/** JourneyModeFilter under the name its importers use. */
typealias JourneyModeFilter = travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFilter
