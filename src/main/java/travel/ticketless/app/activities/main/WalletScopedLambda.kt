/*
 * Creates a new WalletScreen with no arguments on each call, and uses neither the scope nor the
 * parameters.
 */
package travel.ticketless.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wallet.WalletScreen

// Scoped definition of the wallet module
class WalletScopedLambda : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return WalletScreen()
    }
}
