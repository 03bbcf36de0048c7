package agencyinfo

/** The main screen's host as the agency-info screen sees it (SwitchLambda2 kind 14 casts the host to it). */
typealias AgencyInfoProvider = agency.info.Renderer
