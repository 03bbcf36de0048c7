package agencydetails

/** The agency info screen's actions (custom links, share, directions): the screen's callbacks. */
typealias AgencyInfoPresenter = app.navigation.AgencyInfoCallbacks
