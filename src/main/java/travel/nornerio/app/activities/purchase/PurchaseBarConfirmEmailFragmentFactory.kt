/*
 * Creates a new PurchaseBarConfirmEmailFragment on every call, passing it the ComponentHolder
 * resolved by type from the Koin scope p1; if none is bound, the lookup throws and no fragment is
 * made.
 */
package travel.nornerio.app.activities.purchase

import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarConfirmEmailFragment
import app.debug.AppHelpers

object PurchaseBarConfirmEmailFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return PurchaseBarConfirmEmailFragment(
                p1.get<ComponentHolder>()
        )
    }
}
