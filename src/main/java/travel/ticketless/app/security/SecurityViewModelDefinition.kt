/*
 * Koin definition that creates a SecurityViewModel on each call, with its SecurityProvider
 * resolved from the given scope; passed parameters are ignored.
 */
package travel.ticketless.app.security

import app.components.SecurityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.SecurityViewModel

internal object SecurityViewModelDefinition : (Scope, ParametersHolder) -> SecurityViewModel {
    override fun invoke(scope: Scope, context: ParametersHolder): SecurityViewModel {
        // Koin throws if no SecurityProvider can be resolved from this scope.
        val securityProvider = scope.get<SecurityProvider>()

        val securityViewModel =
            SecurityViewModel(
                securityProvider = securityProvider,
            )
        return securityViewModel
    }
}
