/*
 * Creates a new OperatorListSource on every call, passing it the ItemDispatcher looked up by type
 * in the Koin scope p1; a missing binding makes the call throw.
 */
package travel.nornerio.app.activities.purchase

import app.ui.operators.OperatorListSource
import app.dispatch.ItemDispatcher
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object OperatorListSourceFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return OperatorListSource(
                p1.get<ItemDispatcher>()
        )
    }
}
