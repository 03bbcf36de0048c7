package travel.ticketless.app.usecase.ticketingType

/** TicketingTypeUseCase under the name its importers use. */
typealias TicketingTypeUseCase = travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase
