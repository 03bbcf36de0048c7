package travel.nornerio.app.activities.susi.forced

/** ForcedSusiActivity under the name its importers use. */
typealias ForcedSusiActivity = travel.ticketless.app.activities.susi.forced.ForcedSusiActivity
