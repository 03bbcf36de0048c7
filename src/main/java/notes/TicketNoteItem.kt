package notes

/** The hybrid distance-units holder (compat.CompatHelper) as the root module binds it. */
interface TicketNoteItem
