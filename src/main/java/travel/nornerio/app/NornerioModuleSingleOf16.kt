/*
 * Builds a TicketingTypeStore from three Koin scope lookups, Context, ComponentHolder and
 * AppConfig, which Kotlin evaluates left to right before calling the constructor.
 */
package travel.nornerio.app

import android.content.Context
import component.ComponentHolder
import app.config2.AppConfig
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.nornerio.app.usecase.ticketingType.TicketingTypeStore

class NornerioModuleSingleOf16 : Lambda<TicketingTypeStore>(2), BinaryFunction<Scope, InstanceContext, TicketingTypeStore> {
    override fun invoke(scope: Scope, it: InstanceContext): TicketingTypeStore {
        val param1 = scope.get<Context>() as Context
        // If any of the three types is missing from the scope, its lookup throws and no store is
        // created.
        return TicketingTypeStore(param1, scope.get<ComponentHolder>() as ComponentHolder, scope.get<AppConfig>() as AppConfig)
    }
}
