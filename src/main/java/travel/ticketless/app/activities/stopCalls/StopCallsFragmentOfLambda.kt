/*
 * Creates a StopCallsFragment for Koin, resolving its StopCallsItemList and ComponentHolder from
 * the scope and passing them to the constructor in that order.
 */
package travel.ticketless.app.activities.stopCalls

import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.stopcalls.StopCallsItemList

// Koin fragment definition for the stop calls screen.
class StopCallsFragmentOfLambda :
    Lambda<StopCallsFragment>(2),
    (Scope, ParametersHolder) -> StopCallsFragment {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StopCallsFragment {
        // Each get fails with a Koin error if its type has no definition visible from this scope.
        val itemList = scope.get<StopCallsItemList>()
        val componentHolder = scope.get<ComponentHolder>()
        val fragment = StopCallsFragment(itemList, componentHolder)

        return fragment
    }
}
