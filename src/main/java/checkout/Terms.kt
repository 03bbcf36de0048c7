package checkout

/**
 * Event carrying the URL of the terms as a plain string.
 */
data class Terms(val url: String) : EventBase()
