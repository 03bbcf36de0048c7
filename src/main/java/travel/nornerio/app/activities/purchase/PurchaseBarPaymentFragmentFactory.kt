package travel.nornerio.app.activities.purchase

import app.debug.AppHelpers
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

object PurchaseBarPaymentFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Four lookups run in argument order, and p2 reaches only the first, ComponentHolder. If
        // any lookup throws, construction stops before the fragment exists.
        return PurchaseBarPaymentFragment(
                p1.b(null, null, AppHelpers.createKClass(p1, "\$this\$fragment", p2, "it", ComponentHolder::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(ActionMarker::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(NetworkObserver::class.java)),
                p1.b(null, null, Reflection.getOrCreateKotlinClass(ImageLoader::class.java))
        )
    }
}
