/*
 * Koin factory that builds a fresh AgencyDetailAdapter on every call, using neither the scope nor
 * the passed parameters.
 */
package travel.ticketless.app.activities.agencyInfo

import agency.info.AgencyDetailAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgencyDetailAdapterFactory : (Scope, ParametersHolder) -> AgencyDetailAdapter {
    override fun invoke(scope: Scope, instance: ParametersHolder) = AgencyDetailAdapter()
}
