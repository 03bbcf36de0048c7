package travel.nornerio.app.activities.stopCalls

/** StopCallsFragmentOfLambda under the name its importers use. */
typealias StopCallsFragmentOf = travel.ticketless.app.activities.stopCalls.StopCallsFragmentOfLambda
