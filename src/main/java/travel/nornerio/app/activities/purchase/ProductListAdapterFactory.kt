/*
 * Creates a new ProductListAdapter each call from an Android Context, a ProductFilterSource, a
 * ResourceProvider and the ItemDispatcher, all resolved by type from the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import android.content.Context
import app.product.navigation.ProductListAdapter
import app.dispatch.ItemDispatcher
import catalog.ProductFilterSource
import catalog.ResourceProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object ProductListAdapterFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Lookups happen in argument order; a missing binding throws before construction.
        return ProductListAdapter(
                p1.get<Context>(),
                p1.get<ProductFilterSource>(),
                p1.get<ResourceProvider>(),
                p1.get<ItemDispatcher>()
        )
    }
}
