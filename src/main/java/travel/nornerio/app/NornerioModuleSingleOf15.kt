package travel.nornerio.app

import component.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import remoteconfig.RemoteConfig
import co.zenbevo.android.lib.persistence.store.StoreManager
import ticketing.TicketingService
import java.time.Clock
import store.StoreProvider

class NornerioModuleSingleOf15 : Lambda<TicketingService>(2), BinaryFunction<Scope, InstanceContext, TicketingService> {
    override fun invoke(scope: Scope, it: InstanceContext): TicketingService {
        val param1 = scope.get<StoreManager>() as StoreManager
        // StoreManager, ComponentHolder, RemoteConfig and Clock are looked up in that order and
        // passed by position; any failed lookup or cast throws before construction.
        return TicketingService(
            param1, scope.get<ComponentHolder>() as ComponentHolder, scope.get<RemoteConfig>() as RemoteConfig, scope.get<Clock>() as Clock
        )
    }
}
