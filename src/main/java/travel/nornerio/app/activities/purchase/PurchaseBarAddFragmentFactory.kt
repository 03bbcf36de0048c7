/*
 * Builds a new PurchaseBarAddFragment per call from the scope's ComponentHolder and ActionMarker.
 */
package travel.nornerio.app.activities.purchase

import checkout.ActionMarker
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarAddFragment

object PurchaseBarAddFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The holder is resolved first but passed as the second constructor argument
        val componentHolder: ComponentHolder =
                p1.get<ComponentHolder>()
        // ActionMarker is looked up only after the holder, so a missing holder binding throws
        // before ActionMarker is requested; the arguments then reach the constructor as marker,
        // holder.
        return PurchaseBarAddFragment(
                p1.get<ActionMarker>(),
                componentHolder
        )
    }
}
