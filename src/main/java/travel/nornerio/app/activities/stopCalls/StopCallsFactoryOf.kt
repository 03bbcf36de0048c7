package travel.nornerio.app.activities.stopCalls

/** StopCallsFactoryOfLambda under the name its first-commit importers use. */
internal typealias StopCallsFactoryOf = travel.ticketless.app.activities.stopCalls.StopCallsFactoryOfLambda
