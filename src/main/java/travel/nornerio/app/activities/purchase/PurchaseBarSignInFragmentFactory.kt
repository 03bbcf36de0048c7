/*
 * Builds a new PurchaseBarSignInFragment per call from the ActionMarker and ComponentHolder
 * resolved from the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import checkout.ActionMarker
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarSignInFragment
import app.debug.AppHelpers

object PurchaseBarSignInFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Marker resolves before holder, matching the constructor order; either lookup throwing
        // aborts the call.
        return PurchaseBarSignInFragment(
                p1.get<ActionMarker>(),
                p1.get<ComponentHolder>()
        )
    }
}
