/*
 * Builds a WalletFragment from six dependencies, each fetched by type from the Koin scope it
 * receives; the parameters holder is not read.
 */
package travel.ticketless.app.activities.main

import components.ComponentHolder
import org.koin.core.parameter.ParametersHolder
import java.time.Clock
import app.navigation2.ScreenRegistry
import rx.mapping.NetworkObserver
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import wallet.TicketsRepository
import wallet.WalletItem

// Fragment definition of the wallet module, resolving each dependency from the scope
class WalletFragmentLambda : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Arguments follow the positional order of the WalletFragment constructor, and scope.get
        // throws if any type cannot be resolved from this scope, so the fragment is not built.
        return WalletFragment(
            scope.get<WalletItem>(),
            scope.get<TicketsRepository>(),
            scope.get<NetworkObserver>(),
            scope.get<Clock>(),
            scope.get<ComponentHolder>(),
            scope.get<ScreenRegistry>()
        )
    }
}
