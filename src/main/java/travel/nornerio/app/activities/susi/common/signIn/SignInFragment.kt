package travel.nornerio.app.activities.susi.common.signIn

/** SignInFragment under the name its first-commit importers use. */
typealias SignInFragment = travel.ticketless.app.activities.susi.common.signIn.SignInFragment
