package travel.nornerio.app.activities.stopCalls

/** StopCallsActivity under the name its importers use. */
typealias StopCallsActivity = travel.ticketless.app.activities.stopCalls.StopCallsActivity
