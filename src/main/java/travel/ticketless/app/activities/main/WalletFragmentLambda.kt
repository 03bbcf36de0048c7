package travel.ticketless.app.activities.main

import components.ComponentHolder
import injection.InstanceContext
import java.time.Clock
import app.navigation2.ScreenRegistry
import rx.mapping.NetworkObserver
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import wallet.TicketsRepository
import wallet.WalletItem

// Fragment definition of the wallet module, resolving each dependency from the scope
class WalletFragmentLambda : Function2<Scope, InstanceContext, Any> {
    override fun invoke(scope: Scope, it: InstanceContext): Any {
        // Arguments are positional, so their order must track WalletFragment's constructor
        // parameters; the instance context goes unused.
        return WalletFragment(
            scope.b(null, null, WalletItem::class),
            scope.b(null, null, TicketsRepository::class),
            scope.b(null, null, NetworkObserver::class),
            scope.b(null, null, Clock::class),
            scope.b(null, null, ComponentHolder::class),
            scope.b(null, null, ScreenRegistry::class)
        )
    }
}
