package travel.nornerio.app.activities.stopCalls

/** StopCallsScopedOfLambda under the name its importers use. */
typealias StopCallsScopedOf = travel.ticketless.app.activities.stopCalls.StopCallsScopedOfLambda
