package travel.nornerio.app.activities.main.account

/** AccountFragment under the name its importers use. */
typealias AccountFragment = travel.ticketless.app.activities.main.account.AccountFragment
