package listextensions

/** A wallet list's background ticket update (linking.TicketsUpdate), under the name the active ticket list gives it. */
typealias TicketListExtension = linking.TicketsUpdate
