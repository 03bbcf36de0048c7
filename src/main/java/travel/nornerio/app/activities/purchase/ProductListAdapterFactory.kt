package travel.nornerio.app.activities.purchase

import android.content.Context
import app.debug.AppHelpers
import app.product.navigation.ProductListAdapter
import dispatch.ItemDispatcher
import catalog.ProductFilterSource
import catalog.ResourceProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object ProductListAdapterFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The Android Context is the first lookup and the only one given p2 and the
        // "$this$factory" label. ProductFilterSource, ResourceProvider and ItemDispatcher follow.
        return ProductListAdapter(
                p1.b(null, null, AppHelpers.createKClass(p1, "\$this\$factory", p2, "it", Context::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(ProductFilterSource::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(ResourceProvider::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(ItemDispatcher::class.java))
        )
    }
}
