package travel.nornerio.app.activities.main.agencies

/** AgenciesFragment under the name its importers use. */
typealias AgenciesFragment = travel.ticketless.app.activities.main.agencies.AgenciesFragment
