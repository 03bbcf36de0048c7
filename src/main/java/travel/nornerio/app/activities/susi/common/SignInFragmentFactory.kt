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
import travel.ticketless.app.activities.susi.common.signIn.SignInFragment

/** Koin fragment definition that builds a [SignInFragment]. */
class SignInFragmentFactory : Lambda<Any?>(2), BinaryFunction {
    override fun invoke(scope: Any?, it: Any?): Any? {
        val koinScope = scope as Scope
        // Only the BaseViewModel call uses AppHelpers.createKClass with the InstanceContext; the
        // other three pass their class directly. Keep the order matching SignInFragment's
        // constructor; each cast throws on mismatch.
        return SignInFragment(koinScope.b(null, null, AppHelpers.createKClass(koinScope, "\$this\$fragment", it as InstanceContext, "it", BaseViewModel::class.java)) as BaseViewModel,
            koinScope.b(null, null, NavigationItemCompanion::class) as NavigationItemCompanion,
            koinScope.b(null, null, ComponentHolder::class) as ComponentHolder,
            koinScope.b(null, null, LinkRepository::class) as LinkRepository)
    }
}
