/*
 * Builds a new ProductVariantsFragment per call from the route, the ActivationListener and the
 * component holder found in the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import app.activation.ActivationListener
import activation.ProductVariantsRoute
import components.ComponentHolder
import config.ConfigManager
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.productVariants.ProductVariantsFragment
import app.debug.AppHelpers

object ProductVariantsFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The holder is cast to ConfigManager, so the bound instance must implement it or the call
        // throws ClassCastException.
        return ProductVariantsFragment(
                p1.get<ProductVariantsRoute>(),
                p1.get<ActivationListener>(),
                p1.get<ComponentHolder>() as ConfigManager
        )
    }
}
