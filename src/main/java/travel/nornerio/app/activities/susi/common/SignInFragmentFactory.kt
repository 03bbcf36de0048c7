/*
 * Builds a SignInFragment from four values resolved through the Koin scope passed first; the
 * second argument is ignored.
 */
package travel.nornerio.app.activities.susi.common

import components.ComponentHolder
import functions.BinaryFunction
import app.debug.AppHelpers
import kotlin.jvm.internal.Lambda
import links.LinkRepository
import org.koin.core.scope.Scope
import parameters.InstanceContext
import susi.BaseViewModel
import susi.NavigationItemCompanion
import travel.nornerio.app.activities.susi.common.signIn.SignInFragment

/** Koin fragment definition that builds a [SignInFragment]. */
class SignInFragmentFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // BaseViewModel, NavigationItemCompanion, ComponentHolder and LinkRepository are fetched
        // in constructor order. If any of them has no binding in the scope, Koin's get throws and
        // the fragment is not created.
        return SignInFragment(koinScope.get<BaseViewModel>() as BaseViewModel,
            koinScope.get<NavigationItemCompanion>() as NavigationItemCompanion,
            koinScope.get<ComponentHolder>() as ComponentHolder,
            koinScope.get<LinkRepository>() as LinkRepository)
    }
}
