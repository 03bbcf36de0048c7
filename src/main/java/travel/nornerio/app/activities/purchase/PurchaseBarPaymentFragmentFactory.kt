/*
 * Builds a new PurchaseBarPaymentFragment per call from the component holder, ActionMarker,
 * NetworkObserver and ImageLoader in the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import checkout.ActionMarker
import components.ComponentHolder
import rx.mapping.NetworkObserver
import auth.result.ImageLoader
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
import app.debug.AppHelpers

object PurchaseBarPaymentFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The four lookups run in this order, holder first, and the first that throws ends the
        // call with no fragment created.
        return PurchaseBarPaymentFragment(
                p1.get<ComponentHolder>(),
                p1.get<ActionMarker>(),
                p1.get<NetworkObserver>(),
                p1.get<ImageLoader>()
        )
    }
}
