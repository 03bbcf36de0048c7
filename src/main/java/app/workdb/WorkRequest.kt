package app.workdb

/**
 * A running work item as its cancellation check reads it: [state] holds the result future's
 * value, a futurestate.CancelableResult once that future was cancelled.
 */
class WorkRequest {
    /** The value of a future: null while pending, then its result, failure or cancellation. */
    class FutureState {
        @Volatile
        var value: Any? = null
    }

    var state: FutureState? = FutureState()
}
