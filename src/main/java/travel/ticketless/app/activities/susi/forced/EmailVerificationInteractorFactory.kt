/*
 * Creates a new EmailVerificationInteractor on each call; it takes no dependencies, so neither the
 * Koin scope nor the InstanceContext argument is read.
 */
package travel.ticketless.app.activities.susi.forced

import emailverification.EmailVerificationInteractor
import org.koin.core.scope.Scope
import parameters.InstanceContext

object EmailVerificationInteractorFactory : (Scope, InstanceContext) -> EmailVerificationInteractor {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): EmailVerificationInteractor {
        return EmailVerificationInteractor()
    }
}
