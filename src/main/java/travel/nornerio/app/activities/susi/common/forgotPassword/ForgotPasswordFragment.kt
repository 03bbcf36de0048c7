package travel.nornerio.app.activities.susi.common.forgotPassword

/** ForgotPasswordFragment under the name its importers use. */
typealias ForgotPasswordFragment = travel.ticketless.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
