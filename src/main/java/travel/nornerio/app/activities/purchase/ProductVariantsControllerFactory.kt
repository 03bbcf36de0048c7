/*
 * Builds a new ProductVariantsController per call from a ResourceProvider, a RestrictionListSource
 * and the ItemDispatcher, resolved in that order from the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import activation.ProductVariantsController
import app.dispatch.ItemDispatcher
import catalog.ResourceProvider
import catalog.RestrictionListSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object ProductVariantsControllerFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Any lookup that throws stops the call before construction.
        return ProductVariantsController(
                p1.get<ResourceProvider>(),
                p1.get<RestrictionListSource>(),
                p1.get<ItemDispatcher>()
        )
    }
}
