package travel.nornerio.app.activities.susi.forced

/** ForcedSusiActivity under the name its first-commit importers use. */
typealias ForcedSusiActivity = travel.ticketless.app.activities.susi.forced.ForcedSusiActivity
