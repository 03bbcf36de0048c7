package travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters

/** JourneyModeFiltersDialogFragment under the name its importers use. */
internal typealias JourneyModeFiltersDialogFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment
