package travel.nornerio.app.activities.susi.common.createPassword

/** CreatePasswordFragment under the name its importers use. */
typealias CreatePasswordFragment = travel.ticketless.app.activities.susi.common.createPassword.CreatePasswordFragment
