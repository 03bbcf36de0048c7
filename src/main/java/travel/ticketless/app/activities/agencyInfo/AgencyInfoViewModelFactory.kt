/*
 * Creates an AgencyInfoViewModel on each call from the AgencyContract and LinkRepository found in
 * the scope, ignoring any passed parameters.
 */
package travel.ticketless.app.activities.agencyInfo

import agency.info.AgencyInfoViewModel
import links.LinkRepository
import app.location.AgencyContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgencyInfoViewModelFactory : (Scope, ParametersHolder) -> AgencyInfoViewModel {
    override fun invoke(scope: Scope, instance: ParametersHolder) =
        AgencyInfoViewModel(scope.get<AgencyContract>(), scope.get<LinkRepository>())
}
