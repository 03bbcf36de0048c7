package travel.nornerio.app.activities.purchase

import gifting.GiftingServices
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment
import app.debug.AppHelpers
import gifting.GiftingRepository

object GiftingFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // ComponentHolder is looked up first with p2 and the "$this$fragment" label.
        // GiftingServices (the purchase flow's host) is then resolved by class only.
        return GiftingFragment(
                p1.get<ComponentHolder>(),
                p1.get<GiftingServices>()
        )
    }
}
