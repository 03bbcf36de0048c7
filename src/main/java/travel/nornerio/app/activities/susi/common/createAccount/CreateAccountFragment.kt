package travel.nornerio.app.activities.susi.common.createAccount

/** CreateAccountFragment under the name its importers use. */
typealias CreateAccountFragment = travel.ticketless.app.activities.susi.common.createAccount.CreateAccountFragment
