/*
 * Builds a WelcomeFragment, resolving its two constructor arguments from the given Koin scope by
 * their declared types and ignoring the InstanceContext.
 */
package travel.ticketless.app.activities.susi.forced

import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.ticketless.app.activities.susi.forced.welcome.WelcomeFragment

object WelcomeFragmentFactory : (Scope, InstanceContext) -> WelcomeFragment {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): WelcomeFragment {
        return WelcomeFragment(
            scope.get(),
            scope.get()
        )
    }
}
