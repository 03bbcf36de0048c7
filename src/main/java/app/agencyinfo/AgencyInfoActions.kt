package app.agencyinfo

/** What the agency info screen asks of its callbacks ([AgencyInfoActionHandler] implements it). */
typealias AgencyInfoActions = agency.info.AgencyInfoListener
