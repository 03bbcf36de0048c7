/*
 * Builds the ForcedSusiNavigator that ForcedSusiActivity casts its injected SusiNavigator to,
 * resolving both constructor arguments from the Koin scope by type.
 */
package travel.ticketless.app.activities.susi.forced

import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.lambdas3.ForcedSusiNavigator

object ForcedSusiNavigatorFactory : (Scope, InstanceContext) -> ForcedSusiNavigator {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): ForcedSusiNavigator {
        return ForcedSusiNavigator(
            scope.get(),
            scope.get(),
        )
    }
}
