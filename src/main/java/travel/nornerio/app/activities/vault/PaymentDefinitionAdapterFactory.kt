/*
 * A Koin factory for PaymentDefinitionAdapter. It reads its first argument as the Scope, fetches
 * an ImageLoader and an ItemDispatcher from it, and passes them to the adapter in that order. The
 * second argument is unused.
 */
package travel.nornerio.app.activities.vault

import app.dispatch.ItemDispatcher
import functions.BinaryFunction
import auth.result.ImageLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.payment.list.PaymentDefinitionAdapter

class PaymentDefinitionAdapterFactory: Lambda<PaymentDefinitionAdapter>(2), BinaryFunction<Any?, Any?, PaymentDefinitionAdapter> {
    override fun invoke(p1: Any?, p2: Any?): PaymentDefinitionAdapter {
        val factory = p1 as Scope
        val loader = factory.get<ImageLoader>()
        val dispatcher = factory.get<ItemDispatcher>()
        return PaymentDefinitionAdapter(
            loader,
            dispatcher
        )
    }
}
