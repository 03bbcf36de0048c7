/*
 * Builds an ItineraryMapper from the TicketRepository, Clock, TicketingTypeProvider and
 * SmartcardManager registered in the Koin scope, in that argument order.
 */
package travel.nornerio.app

import functions.BinaryFunction
import app.tickets.util.ItineraryMapper
import java.time.Clock
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.tickets.SmartcardManager
import tickets2.TicketRepository
import ticketingtype.TicketingTypeProvider

class NornerioModuleSingleOf4 : Lambda<ItineraryMapper>(2), BinaryFunction<Scope, InstanceContext, ItineraryMapper> {
    override fun invoke(scope: Scope, it: InstanceContext): ItineraryMapper {
        val param1 = scope.get<TicketRepository>() as TicketRepository
        // Each lookup runs before the next in source order, so a missing SmartcardManager is only
        // reached after the first three resolve successfully.
        return ItineraryMapper(
            param1,
            scope.get<Clock>() as Clock,
            scope.get<TicketingTypeProvider>() as TicketingTypeProvider,
            scope.get<SmartcardManager>() as SmartcardManager
        )
    }
}
