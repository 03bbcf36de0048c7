package travel.nornerio.app.activities.agencyInfo

/** AgencyInfoFragment under the name its importers use. */
typealias AgencyInfoFragment = travel.ticketless.app.activities.agencyInfo.AgencyInfoFragment
