package travel.nornerio.app.activities.susi.forced.emailVerification

/** EmailVerificationFragment under the name its importers use. */
typealias EmailVerificationFragment = travel.ticketless.app.activities.susi.forced.emailVerification.EmailVerificationFragment
