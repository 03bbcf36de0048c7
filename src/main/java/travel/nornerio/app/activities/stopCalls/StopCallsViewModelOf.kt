package travel.nornerio.app.activities.stopCalls

/** StopCallsViewModelOfLambda under the name its importers use. */
typealias StopCallsViewModelOf = travel.ticketless.app.activities.stopCalls.StopCallsViewModelOfLambda
