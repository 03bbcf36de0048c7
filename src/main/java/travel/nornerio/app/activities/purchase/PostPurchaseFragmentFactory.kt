/*
 * Builds a new PostPurchaseFragment on each call, resolving the component holder,
 * PostPurchaseHost, SharedPreferences and Clock from the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import android.content.SharedPreferences
import app.postpurchase.PostPurchaseHost
import java.time.Clock
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.postPurchase.PostPurchaseFragment
import app.debug.AppHelpers

object PostPurchaseFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The four lookups run in argument order; any that throws ends the call before a fragment
        // exists.
        return PostPurchaseFragment(
                p1.get<ComponentHolder>(),
                p1.get<PostPurchaseHost>(),
                p1.get<SharedPreferences>(),
                p1.get<Clock>()
        )
    }
}
