/*
 * Builds a new AgencyInfoFragment on each call by resolving six dependencies from the Koin scope
 * and passing them by position. Their order must match the fragment's constructor, and the
 * ParametersHolder is ignored.
 */
package travel.ticketless.app.activities.agencyInfo

import app.ads.InterstitialPolicy
import agency.AgencyDataSource
import agency.AgencyRepository
import agency.info.PurchaseBarScopedService
import components.ComponentHolder
import app.config2.AppConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgencyInfoFragmentFactory : (Scope, ParametersHolder) -> AgencyInfoFragment {
    override fun invoke(scope: Scope, instance: ParametersHolder) = AgencyInfoFragment(
        scope.get<PurchaseBarScopedService>(),
        scope.get<AgencyRepository>(),
        scope.get<AgencyDataSource>(),
        scope.get<ComponentHolder>(),
        scope.get<AppConfig>(),
        scope.get<InterstitialPolicy>(),
    )
}
