package travel.nornerio.app.activities.susi.common

/** SusiActivity under the name its first-commit importers use. */
typealias SusiActivity = travel.ticketless.app.activities.susi.common.SusiActivity
