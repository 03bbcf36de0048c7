package travel.nornerio.app.activities.agencyInfo

/** AgencyInfoActivity under the name its importers use. */
typealias AgencyInfoActivity = travel.ticketless.app.activities.agencyInfo.AgencyInfoActivity
