/*
 * Builds a CreateAccountPresenter from the Koin scope passed as the first argument, ignoring the
 * second.
 */
package travel.nornerio.app.activities.susi.common

import createaccount.CreateAccountPresenter
import functions.BinaryFunction
import app.debug.AppHelpers
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import susi.SusiDependency

/** Koin scoped definition that builds a [CreateAccountPresenter]. */
class CreateAccountPresenterFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        // A first argument that is not a Scope throws ClassCastException here, before anything is
        // resolved.
        val koinScope = scope as Scope
        // The presenter's only input is the SusiDependency binding.
        return CreateAccountPresenter(koinScope.get<SusiDependency>() as SusiDependency)
    }
}
