/*
 * A Koin factory for PaymentMethodsAdapter that reads the first argument as the Scope. It resolves
 * an ImageLoader, a StoreManager and an ItemDispatcher and passes them to the adapter in that
 * order. The second argument plays no part.
 */
package travel.nornerio.app.activities.vault

import app.dispatch.ItemDispatcher
import functions.BinaryFunction
import auth.result.ImageLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import co.zenbevo.android.lib.persistence.store.StoreManager
import travel.nornerio.app.activities.vault.methods.PaymentMethodsAdapter
import storage.StoreProvider

class PaymentMethodsAdapterFactory: Lambda<PaymentMethodsAdapter>(2), BinaryFunction<Any?, Any?, PaymentMethodsAdapter> {
    override fun invoke(p1: Any?, p2: Any?): PaymentMethodsAdapter {
        val factory = p1 as Scope
        val loader = factory.get<ImageLoader>()
        val store = factory.get<StoreManager>()
        val dispatcher = factory.get<ItemDispatcher>()
        return PaymentMethodsAdapter(
            loader,
            store,
            dispatcher,
        )
    }
}
