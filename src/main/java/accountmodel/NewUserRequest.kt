package accountmodel

/** The new account's form (email, names, password, company), under the name the create-password screen's actions use. */
typealias NewUserRequest = travel.ticketless.app.activities.susi.common.SusiContract.CreateAccount.Form
