package travel.nornerio.app.activities.stopCalls

/** StopCallsFragment under the name its importers use. */
typealias StopCallsFragment = travel.ticketless.app.activities.stopCalls.StopCallsFragment
