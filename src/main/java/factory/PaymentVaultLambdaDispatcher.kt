package factory

import org.koin.core.definition.BeanDefinition
import paymentvault.MethodsSelector

/**
 * Definition options of the payment vault scope (kind 0, the saved methods adapter): the adapter is
 * also served as MethodsSelector, the type PaymentMethodsFragmentFactory asks the scope for.
 */
class PaymentVaultLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val def = p1 as BeanDefinition<*>
        def.secondaryTypes = def.secondaryTypes + MethodsSelector::class
        return Unit
    }
}
