package travel.nornerio.app.activities.disruptions

/** DisruptionsFragment under the name its first-commit importers use. */
internal typealias DisruptionsFragment = travel.ticketless.app.activities.disruptions.DisruptionsFragment
