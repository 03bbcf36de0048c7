/*
 * Builds a WelcomePresenter whose router comes from the given Koin scope by type; the
 * InstanceContext argument is not read.
 */
package travel.ticketless.app.activities.susi.forced

import org.koin.core.scope.Scope
import parameters.InstanceContext
import welcome.WelcomePresenter

object WelcomeScopedFactory : (Scope, InstanceContext) -> WelcomePresenter {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): WelcomePresenter {
        return WelcomePresenter(
            router = scope.get()
        )
    }
}
