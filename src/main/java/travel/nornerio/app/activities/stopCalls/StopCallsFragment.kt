package travel.nornerio.app.activities.stopCalls

/** StopCallsFragment under the name its first-commit importers use. */
typealias StopCallsFragment = travel.ticketless.app.activities.stopCalls.StopCallsFragment
