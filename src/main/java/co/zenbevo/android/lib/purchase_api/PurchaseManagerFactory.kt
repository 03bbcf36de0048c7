/*
 * Builds a ZenbeVoPurchaseManager for the Koin container, resolving each of its five constructor
 * arguments from the given scope by parameter type; resolution throws if the scope has no matching
 * definition.
 */
package co.zenbevo.android.lib.purchase_api

import app.di.InstanceContext
import app.functions.BinaryFunction
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import org.koin.core.scope.Scope

class PurchaseManagerFactory: BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return with(p1) {
            ZenbeVoPurchaseManager(
                purchaseService = get(),
                paymentSessionSource = get(),
                accountManager = get(),
                checkoutService = get(),
                basketService = get()
            )
        }
    }
}
