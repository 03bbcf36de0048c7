package travel.nornerio.app.activities.main.travel.lanveNo.panel.results

/** JourneyResultsFragment under the name its importers use. */
typealias JourneyResultsFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment
