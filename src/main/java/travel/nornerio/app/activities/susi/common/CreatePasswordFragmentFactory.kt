/*
 * Builds a CreatePasswordFragment from four bindings resolved in the Koin scope given as the first
 * argument; the second argument is never read.
 */
package travel.nornerio.app.activities.susi.common

import components.ComponentHolder
import functions.BinaryFunction
import app.debug.AppHelpers
import kotlin.jvm.internal.Lambda
import links.LinkRepository
import org.koin.core.scope.Scope
import parameters.InstanceContext
import susi.CreatePasswordArgs
import susi.PasswordStrengthChecker
import travel.nornerio.app.activities.susi.common.createPassword.CreatePasswordFragment

/** Koin fragment definition that builds a [CreatePasswordFragment]. */
class CreatePasswordFragmentFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // Arguments are resolved in constructor order, so CreatePasswordArgs is fetched first; if
        // the scope has no binding for any of the four types, Koin's get throws and no fragment is
        // created.
        return CreatePasswordFragment(koinScope.get<CreatePasswordArgs>() as CreatePasswordArgs,
            koinScope.get<PasswordStrengthChecker>() as PasswordStrengthChecker,
            koinScope.get<ComponentHolder>() as ComponentHolder,
            koinScope.get<LinkRepository>() as LinkRepository)
    }
}
