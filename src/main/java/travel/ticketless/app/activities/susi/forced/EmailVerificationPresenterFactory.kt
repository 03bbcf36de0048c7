/*
 * Builds an EmailVerificationPresenter whose router is resolved from the given Koin scope by the
 * parameter's type; the InstanceContext argument is unused.
 */
package travel.ticketless.app.activities.susi.forced

import emailverification.EmailVerificationPresenter
import org.koin.core.scope.Scope
import parameters.InstanceContext

object EmailVerificationPresenterFactory : (Scope, InstanceContext) -> EmailVerificationPresenter {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): EmailVerificationPresenter {
        return EmailVerificationPresenter(
            router = scope.get()
        )
    }
}
