/*
 * Value holder for a session id, with data-class equality and copy.
 */
package app.session

public data class SessionDetails(
    val sessionId: String
)
