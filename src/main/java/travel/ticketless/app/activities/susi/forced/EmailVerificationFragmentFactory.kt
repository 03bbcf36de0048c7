/*
 * Builds an EmailVerificationFragment for dependency injection, resolving each of its three
 * constructor arguments from the given Koin scope by type; the InstanceContext is ignored.
 */
package travel.ticketless.app.activities.susi.forced

import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.ticketless.app.activities.susi.forced.emailVerification.EmailVerificationFragment

object EmailVerificationFragmentFactory : (Scope, InstanceContext) -> EmailVerificationFragment {

    override fun invoke(
        scope: Scope,
        it: InstanceContext
    ): EmailVerificationFragment {
        return EmailVerificationFragment(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
