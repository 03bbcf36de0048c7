package travel.ticketless.app.activities.main

import injection.InstanceContext
import org.koin.core.scope.Scope
import wallet.WalletScreen

// Scoped definition of the wallet module
class WalletScopedLambda : Function2<Scope, InstanceContext, Any> {
    override fun invoke(scope: Scope, it: InstanceContext): Any {
        // Builds a new WalletScreen on each call; neither argument is read.
        return WalletScreen()
    }
}
