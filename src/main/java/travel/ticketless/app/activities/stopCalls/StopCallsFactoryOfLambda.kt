/*
 * Builds a StopCallsAdapter for Koin, taking its ItemDispatcher from the scope it is resolved in;
 * the two-argument Lambda base matches the (Scope, ParametersHolder) function type.
 */
package travel.ticketless.app.activities.stopCalls

import app.dispatch.ItemDispatcher
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.stopcalls.StopCallsAdapter

// Koin factory definition for the stop calls adapter.
internal class StopCallsFactoryOfLambda :
    Lambda<StopCallsAdapter>(2),
    (Scope, ParametersHolder) -> StopCallsAdapter {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StopCallsAdapter {
        // Koin throws here if no ItemDispatcher definition is visible from this scope.
        val itemDispatcher = scope.get<ItemDispatcher>()
        val adapter = StopCallsAdapter(itemDispatcher)

        return adapter
    }
}
