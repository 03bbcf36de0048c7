package stopcalls

/** StopCallsSession under the name its first-commit importers use. */
typealias StopCallsState = app.stopcalls.StopCallsSession
