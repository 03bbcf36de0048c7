/*
 * A Koin factory for PaymentMethodsFragment. It treats the first argument as the Scope and
 * resolves a ScopedComponent, a MethodsSelector, a PaymentVaultMethodsModel and a ComponentHolder
 * for the fragment constructor. Through the BinaryFunction interface its result is typed as Any?,
 * so callers must cast it.
 */
package travel.nornerio.app.activities.vault

import components.ComponentHolder
import config.ConfigManager
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import paymentvault.MethodsSelector
import app.bindings.factory.PaymentVaultMethodsModel
import app.bindings.factory.ScopedComponent
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment

class PaymentMethodsFragmentFactory: Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): PaymentMethodsFragment {
        val fragment = p1 as Scope
        val manager = fragment.get<ScopedComponent>()
        val selector = fragment.get<MethodsSelector>()
        val paymentModel = fragment.get<PaymentVaultMethodsModel>()
        // If the resolved ComponentHolder does not also implement ConfigManager, the cast below
        // throws ClassCastException while the fragment is being created.
        val unbinder = fragment.get<ComponentHolder>()
        // Koin serves the config holder as ComponentHolder; its implementation is the fragment's AppClientConfig.
        return PaymentMethodsFragment(manager, selector, paymentModel, unbinder as ConfigManager)
    }
}
