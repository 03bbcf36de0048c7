/*
 * Builds PaymentDefinitionsFragment from four dependencies resolved from the Koin Scope passed as
 * the first argument: a ScopedComponent, an ItemSelectable, a PaymentVaultDefinitionsModel and a
 * ComponentHolder. They go to the constructor in that order. The second argument is ignored, and a
 * missing definition throws from Scope.get.
 */
package travel.nornerio.app.activities.vault

import components.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.bindings.factory.ItemSelectable
import app.bindings.factory.PaymentVaultDefinitionsModel
import app.bindings.factory.ScopedComponent
import travel.nornerio.app.activities.vault.definitions.PaymentDefinitionsFragment

class PaymentDefinitionsFragmentFactory: Lambda<PaymentDefinitionsFragment>(2), BinaryFunction<Any?, Any?, PaymentDefinitionsFragment> {
    override fun invoke(p1: Any?, p2: Any?): PaymentDefinitionsFragment {
        val fragment = p1 as Scope
        val manager = fragment.get<ScopedComponent>()
        val selector = fragment.get<ItemSelectable>()
        val paymentModel = fragment.get<PaymentVaultDefinitionsModel>()
        val unbinder = fragment.get<ComponentHolder>()
        return PaymentDefinitionsFragment(manager, selector, paymentModel, unbinder)
    }
}
