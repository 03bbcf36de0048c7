/*
 * Returns a new ForgotPasswordRules on each call, taking nothing from the scope.
 */
package travel.nornerio.app.activities.susi.common

import forgotpassword.ForgotPasswordRules
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

/** Koin scoped definition that builds [ForgotPasswordRules]. */
class ForgotPasswordRulesFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        scope as Scope
        // Both arguments are only type-checked, not used: a non-Scope or non-InstanceContext
        // argument throws ClassCastException before the object is built.
        it as InstanceContext
        return ForgotPasswordRules()
    }
}
