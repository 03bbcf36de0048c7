/*
 * Creates a new PostPurchaseActivityHolder per call from the PurchaseActivity and
 * SharedPreferences resolved in the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import android.content.SharedPreferences
import app.navigation.PostPurchaseActivityHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object PostPurchaseActivityHolderFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // PurchaseActivity is requested by type, so the scope must have that activity bound before
        // this runs, or the lookup throws.
        return PostPurchaseActivityHolder(
                p1.get<PurchaseActivity>(),
                p1.get<SharedPreferences>()
        )
    }
}
