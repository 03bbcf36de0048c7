/*
 * Creates a PaymentViewModel from an ImageLoader and a StoreManager resolved from the Koin Scope
 * passed as the first argument, in that constructor order. The second argument is unused, and a
 * wrong argument type or a missing definition throws.
 */
package travel.nornerio.app.activities.vault

import functions.BinaryFunction
import auth.result.ImageLoader
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.bindings.factory.PaymentViewModel
import co.zenbevo.android.lib.persistence.store.StoreManager
import storage.StoreProvider

class PaymentVaultViewModelFactory: Lambda<PaymentViewModel>(2), BinaryFunction<Any?, Any?, PaymentViewModel> {
    override fun invoke(p1: Any?, p2: Any?): PaymentViewModel {
        val viewModel = p1 as Scope
        val loader = viewModel.get<ImageLoader>()
        val store2 = viewModel.get<StoreManager>()

        return PaymentViewModel(
            loader,
            store2
        )
    }
}
