package travel.nornerio.app.activities.disruptions

/** DisruptionsFragment under the name its importers use. */
internal typealias DisruptionsFragment = travel.ticketless.app.activities.disruptions.DisruptionsFragment
