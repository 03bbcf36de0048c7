/*
 * Returns a new StopCallsState on every invocation, built with no dependencies from the Koin
 * scope.
 */
package travel.ticketless.app.activities.stopCalls

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stopcalls.StopCallsState

// Koin scoped definition for the stop calls state.
class StopCallsScopedOfLambda :
    Lambda<StopCallsState>(2),
    (Scope, ParametersHolder) -> StopCallsState {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StopCallsState {
        val state = StopCallsState()

        return state
    }
}
