/*
 * Supplies a two-argument function that a Koin scope calls to build a CreateAccountFragment,
 * taking each constructor argument from that scope; the second argument is never read.
 */
package travel.nornerio.app.activities.susi.common

import components.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import susi.SusiNavigator
import travel.nornerio.app.activities.susi.common.createAccount.CreateAccountFragment
import app.debug.AppHelpers

/** Koin fragment definition that builds a [CreateAccountFragment]. */
class CreateAccountFragmentFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // Both dependencies are resolved in the same scope, left to right, so a missing binding
        // for either makes Koin's get throw and no fragment is built.
        return CreateAccountFragment(koinScope.get<ComponentHolder>() as ComponentHolder,
            koinScope.get<SusiNavigator>() as SusiNavigator)
    }
}
