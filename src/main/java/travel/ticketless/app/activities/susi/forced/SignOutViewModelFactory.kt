/*
 * Builds a SignOutViewModel, resolving its application, account interactor, scope provider and
 * cart interactor from the given Koin scope by each parameter's type; InstanceContext is unused.
 */
package travel.ticketless.app.activities.susi.forced

import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.lambdas3.SignOutViewModel

object SignOutViewModelFactory : (Scope, InstanceContext) -> SignOutViewModel {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): SignOutViewModel {
        return SignOutViewModel(
            application = scope.get(),
            accountInteractor = scope.get(),
            scopeProvider = scope.get(),
            cartInteractor = scope.get()
        )
    }
}
