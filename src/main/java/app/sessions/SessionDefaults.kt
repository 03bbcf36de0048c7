package app.sessions

/**
 * The companion that SessionConstants hands its implementers as Companion; no caller reads a
 * member of it.
 */
object SessionDefaults
