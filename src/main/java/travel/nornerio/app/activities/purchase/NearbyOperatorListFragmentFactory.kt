package travel.nornerio.app.activities.purchase

import agencies.OperatorListArgs
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListRoute
import app.debug.AppHelpers
import links.LinkRepository
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment

/**
 * The lookups mirror AllOperatorListFragmentFactory: ComponentHolder with p2 first, then four
 * class-only lookups.
 */
object NearbyOperatorListFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The only difference from the All variant is the class being built.
        return NearbyOperatorListFragment(
                p1.b(null, null, AppHelpers.createKClass(p1, "\$this\$fragment", p2, "it", ComponentHolder::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(OperatorListArgs::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(OperatorListEventHandler::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(OperatorListRoute::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(LinkRepository::class.java))
        )
    }
}
