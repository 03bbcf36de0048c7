/*
 * Builds a PurchaseService for Koin, resolving its repository, account manager and config from the
 * given scope by parameter type.
 */
package co.zenbevo.android.lib.purchase_api

import app.di.InstanceContext
import app.functions.BinaryFunction
import org.koin.core.scope.Scope
import purchase.PurchaseService

class PurchaseServiceFactory: BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return with(p1) {
            PurchaseService(
                purchaseRepository = get(),
                accountManager = get(),
                config = get()
            )
        }
    }
}
