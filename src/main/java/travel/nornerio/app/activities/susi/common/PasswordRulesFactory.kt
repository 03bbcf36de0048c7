/*
 * Creates a new PasswordRules each time the definition runs; it needs no dependencies.
 */
package travel.nornerio.app.activities.susi.common

import createpassword.PasswordRules
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

/** Koin scoped definition that builds [PasswordRules]. */
class PasswordRulesFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        scope as Scope
        // The casts only check the argument types. A wrong type throws ClassCastException, and
        // neither value is passed to the rules.
        it as InstanceContext
        return PasswordRules()
    }
}
