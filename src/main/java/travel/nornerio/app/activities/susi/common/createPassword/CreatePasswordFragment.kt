package travel.nornerio.app.activities.susi.common.createPassword

/** CreatePasswordFragment under the name its first-commit importers use. */
typealias CreatePasswordFragment = travel.ticketless.app.activities.susi.common.createPassword.CreatePasswordFragment
