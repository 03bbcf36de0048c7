package travel.nornerio.app.usecase.ticketingType

/**
 * Looks up a ticketing type by its code, or returns null if the code is unknown.
 */
fun TicketingTypeUseCase.TicketingType.Companion.fromCode(type: String): TicketingTypeUseCase.TicketingType? {
    // Matching is exact and case-sensitive; any other string gives null.
    return when (type) {
        TicketingTypeUseCase.TicketingType.Mobile.code -> TicketingTypeUseCase.TicketingType.Mobile
        TicketingTypeUseCase.TicketingType.Smartcard.code -> TicketingTypeUseCase.TicketingType.Smartcard
        else -> null
    }

}
