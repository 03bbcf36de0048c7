/*
 * Builds a new CheckoutFragment on each call, taking its six dependencies, including a Clock, from
 * the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import app.coupon.ErrorMapper
import checkout.ActionMarker
import checkout.StateMarker
import links.LinkRepository
import components.ComponentHolder
import java.time.Clock
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.CheckoutFragment
import app.debug.AppHelpers

object CheckoutFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Resolution follows argument order, StateMarker through Clock; a throwing lookup aborts
        // construction, so no partly built fragment is returned.
        return CheckoutFragment(
                p1.get<StateMarker>(),
                p1.get<ActionMarker>(),
                p1.get<LinkRepository>(),
                p1.get<ComponentHolder>(),
                p1.get<ErrorMapper>(),
                p1.get<Clock>()
        )
    }
}
