package app.tickets.util

import app.tickets.SmartcardManager
import java.time.Clock
import ticketingtype.TicketingTypeProvider
import tickets2.TicketRepository

/** The root singleton over the tickets, the clock, the ticketing type and the smartcard matcher, bound as [FeatureFlags]. */
class ItineraryMapper(
    val ticketRepository: TicketRepository,
    val clock: Clock,
    val ticketingTypeProvider: TicketingTypeProvider,
    val smartcardManager: SmartcardManager
) : FeatureFlags
