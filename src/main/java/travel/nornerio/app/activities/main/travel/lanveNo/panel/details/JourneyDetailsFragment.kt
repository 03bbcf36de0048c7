package travel.nornerio.app.activities.main.travel.lanveNo.panel.details

/** JourneyDetailsFragment under the name its first-commit importers use. */
internal typealias JourneyDetailsFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment
