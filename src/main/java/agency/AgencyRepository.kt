package agency

/** The agency info screen's actions under the name its fragment factory asks Koin for. */
typealias AgencyRepository = app.navigation.AgencyInfoCallbacks
