/*
 * Returns a new PurchaseBarProgressFragment on each call through its no-argument constructor, so
 * it needs no bindings from the scope.
 */
package travel.nornerio.app.activities.purchase

import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarProgressFragment

object PurchaseBarProgressFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return PurchaseBarProgressFragment()
    }
}
