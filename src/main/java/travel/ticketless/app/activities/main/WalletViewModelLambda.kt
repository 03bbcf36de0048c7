package travel.ticketless.app.activities.main

import app.account.model.AccountSource2
import android.app.Application
import cards.CardRepository
import components.ComponentHolder
import config.RemoteConfig
import app.tickets.util.FeatureFlags
import injection.InstanceContext
import java.time.Clock
import mapping.TicketMapper
import org.koin.core.scope.Scope
import app.components.SecurityProvider
import app.tickets.SmartcardManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import ticketing.TicketingTypeProvider
import tickets2.TicketRepository
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel

// View model definition of the wallet module, resolving each dependency from the scope
class WalletViewModelLambda : Function2<Scope, InstanceContext, Any> {
    override fun invoke(scope: Scope, it: InstanceContext): Any {
        // Thirteen arguments are passed by position, so any change to TicketWalletViewModel's
        // constructor parameters needs the same order here. Clock comes from the scope instead of
        // the system clock.
        return TicketWalletViewModel(
            scope.b(null, null, Application::class),
            scope.b(null, null, RemoteConfig::class),
            scope.b(null, null, SecurityProvider::class),
            scope.b(null, null, AccountSource2::class),
            scope.b(null, null, TicketRepository::class),
            scope.b(null, null, CardRepository::class),
            scope.b(null, null, ComponentHolder::class),
            scope.b(null, null, FeatureFlags::class),
            scope.b(null, null, StoreManager::class),
            scope.b(null, null, TicketMapper::class),
            scope.b(null, null, Clock::class),
            scope.b(null, null, SmartcardManager::class),
            scope.b(null, null, TicketingTypeProvider::class)
        )
    }
}
