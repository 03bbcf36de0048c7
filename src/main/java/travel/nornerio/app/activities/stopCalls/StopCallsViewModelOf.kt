package travel.nornerio.app.activities.stopCalls

/** StopCallsViewModelOfLambda under the name its first-commit importers use. */
typealias StopCallsViewModelOf = travel.ticketless.app.activities.stopCalls.StopCallsViewModelOfLambda
