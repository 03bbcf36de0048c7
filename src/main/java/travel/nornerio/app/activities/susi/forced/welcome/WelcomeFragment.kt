package travel.nornerio.app.activities.susi.forced.welcome

/** WelcomeFragment under the name its importers use. */
typealias WelcomeFragment = travel.ticketless.app.activities.susi.forced.welcome.WelcomeFragment
