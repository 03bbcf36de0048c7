package stopcalls

/** StopCallsSession under the name its importers use. */
typealias StopCallsState = app.stopcalls.StopCallsSession
