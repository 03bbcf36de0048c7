/*
 * Constructs a MemoryCacheTrimmer from four scope-resolved dependencies: a TicketRequestFactory,
 * the ReservationApi and TicketApi, and an IconProvider.
 */
package travel.nornerio.app

import api.ReservationApi
import api.TicketApi
import functions.BinaryFunction
import icons.IconProvider
import kotlin.jvm.internal.Lambda
import app.memory.MemoryCacheTrimmer
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.ui.text.TicketRequestFactory

class NornerioModuleSingleOf5 : Lambda<MemoryCacheTrimmer>(2), BinaryFunction<Scope, InstanceContext, MemoryCacheTrimmer> {
    override fun invoke(scope: Scope, it: InstanceContext): MemoryCacheTrimmer {
        val param1 = scope.get<TicketRequestFactory>() as TicketRequestFactory
        // Kotlin evaluates these lookups left to right, so the TicketRequestFactory is resolved
        // first and any failed lookup or cast throws before the constructor runs.
        return MemoryCacheTrimmer(
            param1,
            scope.get<ReservationApi>() as ReservationApi,
            scope.get<TicketApi>() as TicketApi,
            scope.get<IconProvider>() as IconProvider
        )
    }
}
