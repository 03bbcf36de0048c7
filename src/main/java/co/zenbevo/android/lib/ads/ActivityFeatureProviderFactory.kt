package co.zenbevo.android.lib.ads

import adsdata.AdsRepository

import app.feature.ActivityFeatureProvider
import app.feature.AdsLoader

import parameters.DefinitionParameters

import org.koin.core.scope.Scope

/**
 * Factory to setup the ActivityFeatureProvider
 *
 * Used by the ads module as the single definition of the ActivityFeatureProvider.
 */
class ActivityFeatureProviderFactory : Function2<Scope, DefinitionParameters, ActivityFeatureProvider> {
    /**
     * Creating an instance of ActivityFeatureProvider
     *
     * @return ActivityFeatureProvider
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ActivityFeatureProvider {
        // Both dependencies come from the scope; the definition parameters are unused.
        return ActivityFeatureProvider(
                scope.get<AdsRepository>(),
                scope.get<AdsLoader>()
        )
    }
}
