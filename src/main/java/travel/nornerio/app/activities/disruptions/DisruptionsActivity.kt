package travel.nornerio.app.activities.disruptions

/** DisruptionsActivity under the name its first-commit importers use. */
internal typealias DisruptionsActivity = travel.ticketless.app.activities.disruptions.DisruptionsActivity
