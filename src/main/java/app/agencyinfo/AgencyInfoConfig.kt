package app.agencyinfo

/** The agency info screen's renderer (the main screen's host, SwitchLambda2 kind 14), under the name the MainActivity scope registers. */
typealias AgencyInfoConfig = agencyinfo.AgencyInfoProvider
