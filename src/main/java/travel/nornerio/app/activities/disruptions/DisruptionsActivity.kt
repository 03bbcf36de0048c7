package travel.nornerio.app.activities.disruptions

/** DisruptionsActivity under the name its importers use. */
internal typealias DisruptionsActivity = travel.ticketless.app.activities.disruptions.DisruptionsActivity
