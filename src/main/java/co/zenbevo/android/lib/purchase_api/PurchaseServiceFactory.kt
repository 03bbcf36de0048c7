package co.zenbevo.android.lib.purchase_api

import org.koin.core.parameter.ParametersHolder
import app.functions.BinaryFunction
import org.koin.core.scope.Scope
import purchase.PurchaseService

class PurchaseServiceFactory: BinaryFunction<Scope, ParametersHolder, Any> {
    /**
     * Resolves every constructor argument from the Koin scope; the instance context is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return with(p1) {
            PurchaseService(
                purchaseRepository = get(),
                accountManager = get(),
                config = get()
            )
        }
    }
}
