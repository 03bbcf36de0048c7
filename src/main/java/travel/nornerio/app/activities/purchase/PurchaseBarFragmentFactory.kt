/*
 * Builds a new PurchaseBarFragment per call from the ActionMarker and PromptMarker resolved from
 * the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import checkout.ActionMarker
import checkout.PromptMarker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
import app.debug.AppHelpers

object PurchaseBarFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // ActionMarker resolves first; a lookup that throws aborts construction.
        return PurchaseBarFragment(
                p1.get<ActionMarker>(),
                p1.get<PromptMarker>()
        )
    }
}
