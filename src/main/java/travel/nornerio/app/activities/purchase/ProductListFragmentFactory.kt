/*
 * Builds a new ProductListFragment per call from five scope lookups, one of which is cast to a
 * narrower type before being passed on.
 */
package travel.nornerio.app.activities.purchase

import app.product.navigation.Enrichable
import app.product.navigation.Listener
import product.ProductListFilter
import app.product.navigation.TripHistoryEntry
import components.ComponentHolder
import app.config4.AppClientConfig
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.productList.ProductListFragment
import app.debug.AppHelpers

object ProductListFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The ComponentHolder lookup is cast to AppClientConfig, so the bound holder must
        // implement that type or the call throws ClassCastException before the fragment is built.
        return ProductListFragment(
                p1.get<Listener>(),
                p1.get<ProductListFilter>(),
                p1.get<TripHistoryEntry>(),
                p1.get<ComponentHolder>() as AppClientConfig,
                p1.get<Enrichable>()
        )
    }
}
