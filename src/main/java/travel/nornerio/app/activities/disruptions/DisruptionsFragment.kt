package travel.nornerio.app.activities.disruptions

/** DisruptionsFragment under the name its first-commit importers use. */
typealias DisruptionsFragment = travel.ticketless.app.activities.disruptions.DisruptionsFragment
