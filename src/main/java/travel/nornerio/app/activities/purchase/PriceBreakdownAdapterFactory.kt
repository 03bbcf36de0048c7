/*
 * Builds a new PriceBreakdownAdapter per call from six scope lookups: restriction list source,
 * resource provider, component holder, icon provider, Android Context and Clock.
 */
package travel.nornerio.app.activities.purchase

import android.content.Context
import checkout.PriceBreakdownAdapter
import java.time.Clock
import catalog.ResourceProvider
import catalog.RestrictionListSource
import components.ComponentHolder
import icons.IconProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object PriceBreakdownAdapterFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Context and Clock come from the same scope, so whatever those types are bound to there
        // is what the adapter uses; lookups run top to bottom.
        return PriceBreakdownAdapter(
                p1.get<RestrictionListSource>(),
                p1.get<ResourceProvider>(),
                p1.get<ComponentHolder>(),
                p1.get<IconProvider>(),
                p1.get<Context>(),
                p1.get<Clock>()
        )
    }
}
