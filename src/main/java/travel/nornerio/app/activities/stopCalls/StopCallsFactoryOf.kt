package travel.nornerio.app.activities.stopCalls

/** StopCallsFactoryOfLambda under the name its importers use. */
internal typealias StopCallsFactoryOf = travel.ticketless.app.activities.stopCalls.StopCallsFactoryOfLambda
