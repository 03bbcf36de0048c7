package travel.nornerio.app.activities.main.travel.lanveNo.panel.details

/** JourneyDetailsFragment under the name its importers use. */
internal typealias JourneyDetailsFragment = travel.ticketless.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment
