package app.stopcalls

/**
 * The stop-calls screen's scoped state: one per StopCallsActivity scope, built with no
 * dependencies (StopCallsScopedOfLambda); no caller reads a member of it.
 */
class StopCallsSession : TicketAccount
