package navigation

/**
 * The agency screen's content fragments, which take the navigation-bar inset as their list's
 * bottom padding (listeners2.DispatchingCallback casts each one to AgencyInfoFragment, the only
 * such fragment).
 */
typealias NavigationItemCompanion = travel.ticketless.app.activities.agencyInfo.AgencyInfoFragment
