/*
 * Supplies a Koin definition that builds a new DefaultViewModel on each call, ignoring the scope
 * and parameters.
 */
package travel.ticketless.app.security

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.DefaultViewModel

object SecurityErrorScopedDefinition : (Scope, ParametersHolder) -> DefaultViewModel {
    override fun invoke(scope: Scope, context: ParametersHolder): DefaultViewModel {
        val securityErrorViewModel = DefaultViewModel()
        return securityErrorViewModel
    }
}
