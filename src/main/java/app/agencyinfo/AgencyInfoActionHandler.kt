package app.agencyinfo

/** The agency info screen's callbacks (AgencyInfoFragment's presenter), under the name the MainActivity scope registers. */
typealias AgencyInfoActionHandler = app.navigation.AgencyInfoCallbacks
