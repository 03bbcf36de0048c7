package app.stopcalls

/**
 * The stop-calls screen's scoped state as its scope also serves it (LambdaDispatcher kind 18 adds
 * this type to the StopCallsSession definition); no caller uses a member of it.
 */
interface TicketAccount
