/*
 * A two-argument Koin factory that ignores both arguments and returns a new ScopedViewModel on
 * each call.
 */
package travel.nornerio.app.activities.vault

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import app.bindings.factory.ScopedViewModel

class PaymentVaultScopedViewModelFactory: Lambda<ScopedViewModel>(2), BinaryFunction<Any?, Any?, ScopedViewModel> {
    override fun invoke(p1: Any?, p2: Any?): ScopedViewModel {
        return ScopedViewModel()
    }
}
