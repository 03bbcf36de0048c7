package sessionrequests

/** A request for a session of [type] (the key its state is kept under). */
class SessionRequest(val type: String)
