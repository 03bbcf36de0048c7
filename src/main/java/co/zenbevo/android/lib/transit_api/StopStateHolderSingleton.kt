/*
 * Koin definition that builds a StopStateHolder from the scope's density provider, store provider
 * and clock; TransitModuleInit also exposes this instance as StopConfig.
 */
package co.zenbevo.android.lib.transit_api

import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stopapi.StopStateHolder
import store.StoreProvider
import transitconfig.DensityProvider

public class StopStateHolderSingleton() : Function2<Scope, ParametersHolder, StopStateHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StopStateHolder {
        return StopStateHolder(
            scope.get<DensityProvider>(),
            scope.get<StoreProvider>(),
            scope.get<Clock>()
        )
    }
}
