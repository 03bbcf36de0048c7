/*
 * Returns a new SignInRules on each call, taking nothing from the scope.
 */
package travel.nornerio.app.activities.susi.common

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import signin.SignInRules

/** Koin scoped definition that builds [SignInRules]. */
class SignInRulesFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        // The casts only check types: a wrong argument throws ClassCastException before
        // construction.
        scope as Scope
        it as InstanceContext
        return SignInRules()
    }
}
