package connection

import workstatus.QueuedRequest
import workstatus.RequestQueue

/** Sends queued requests one at a time; [gate] says whether one is in flight. */
class ConnectionManager(dispatcher: RequestDispatcher) {
    val gate = Gate(dispatcher)

    class Gate(val dispatcher: RequestDispatcher) {
        var busy = false
        val queue = RequestQueue()
    }
}

/** Sends a queued request. */
fun interface RequestDispatcher {
    fun dispatch(request: QueuedRequest, flags: Int)
}
