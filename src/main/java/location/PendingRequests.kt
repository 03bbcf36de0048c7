package location

/** Requests still in flight, by key; a finished request's continuation removes its key. */
class PendingRequests {
    val inFlight: MutableMap<String, Any?> = HashMap()
}
