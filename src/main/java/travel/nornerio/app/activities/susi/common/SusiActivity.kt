package travel.nornerio.app.activities.susi.common

/** SusiActivity under the name its importers use. */
typealias SusiActivity = travel.ticketless.app.activities.susi.common.SusiActivity
