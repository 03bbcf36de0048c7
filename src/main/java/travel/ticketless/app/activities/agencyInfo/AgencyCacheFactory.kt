/*
 * Koin factory function whose every call ignores its scope and parameters and returns a new
 * AgencyCache.
 */
package travel.ticketless.app.activities.agencyInfo

import agency.AgencyCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgencyCacheFactory : (Scope, ParametersHolder) -> AgencyCache {
    override fun invoke(scope: Scope, instance: ParametersHolder) = AgencyCache()
}
