/*
 * Builds a ForgotPasswordFragment from three values resolved out of the Koin scope given as the
 * first argument; the second is ignored.
 */
package travel.nornerio.app.activities.susi.common

import components.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import susi.CustomLocationSelection
import susi.EmptyValue
import travel.nornerio.app.activities.susi.common.forgotPassword.ForgotPasswordFragment
import app.debug.AppHelpers

/** Koin fragment definition that builds a [ForgotPasswordFragment]. */
class ForgotPasswordFragmentFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // Resolution runs in argument order: CustomLocationSelection, then EmptyValue, then
        // ComponentHolder. A missing binding for any one makes Koin's get throw and stops
        // construction.
        return ForgotPasswordFragment(koinScope.get<CustomLocationSelection>() as CustomLocationSelection,
            koinScope.get<EmptyValue>() as EmptyValue,
            koinScope.get<ComponentHolder>() as ComponentHolder)
    }
}
