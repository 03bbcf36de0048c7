package app.back

/** A back-event target that handles the system back itself (BackInvokedForwarder kind 0). */
interface TicketNoteItem {
    fun handleBack()
}
