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
import travel.ticketless.app.activities.susi.common.createPassword.CreatePasswordFragment

/** Koin fragment definition that builds a [CreatePasswordFragment]. */
class CreatePasswordFragmentFactory : Lambda<Any?>(2), BinaryFunction {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // Only the CreatePasswordArgs call uses AppHelpers.createKClass and the InstanceContext;
        // the other three pass their class directly. Order must match the constructor, and each
        // cast throws on a mismatched type.
        return CreatePasswordFragment(koinScope.b(null, null, AppHelpers.createKClass(koinScope, "\$this\$fragment", it as InstanceContext, "it", CreatePasswordArgs::class.java)) as CreatePasswordArgs,
            koinScope.b(null, null, PasswordStrengthChecker::class) as PasswordStrengthChecker,
            koinScope.b(null, null, ComponentHolder::class) as ComponentHolder,
            koinScope.b(null, null, LinkRepository::class) as LinkRepository)
    }
}
