package travel.nornerio.app.activities.susi.common.signIn

/** SignInFragment under the name its importers use. */
typealias SignInFragment = travel.ticketless.app.activities.susi.common.signIn.SignInFragment
