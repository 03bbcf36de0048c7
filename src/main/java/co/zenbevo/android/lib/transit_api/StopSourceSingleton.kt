/*
 * Koin definition that assembles a ZenbeVoTransitStopSource from six dependencies resolved from
 * the scope: stop API, local data source, density provider, stop config, cache and clock.
 */
package co.zenbevo.android.lib.transit_api

import collection.LruCache2
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stoplist.state.StopApi
import stopdata.StopConfig
import stopdata.StopDataSource
import transitconfig.DensityProvider
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource

public class StopSourceSingleton() : Function2<Scope, ParametersHolder, ZenbeVoTransitStopSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZenbeVoTransitStopSource {
        // Each get throws if its type has no definition reachable from the scope; StopConfig
        // resolves to the StopStateHolder singleton through its bind, and TransitModuleInit
        // defines no Clock.
        return ZenbeVoTransitStopSource(
            scope.get<StopApi>(),
            scope.get<StopDataSource>(),
            scope.get<DensityProvider>(),
            scope.get<StopConfig>(),
            scope.get<LruCache2<Any>>(),
            scope.get<Clock>()
        )
    }
}
