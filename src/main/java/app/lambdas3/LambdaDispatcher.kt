package app.lambdas3

import org.koin.core.definition.BeanDefinition
import susi.WelcomeCoordinator

/**
 * Binding options of the forced sign-in module's screen definitions; [kind] picks the definition.
 * 0: the email-verification error rules, served under their own class, which is the name the
 * screen asks for (susi.ErrorMapper), so nothing is added. 1: the welcome presenter, also served
 * as the WelcomeCoordinator the welcome screen asks for.
 */
class LambdaDispatcher(private val kind: Int) : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        when (kind) {
            0 -> Unit
            else -> definition.secondaryTypes = definition.secondaryTypes + WelcomeCoordinator::class
        }
    }
}
