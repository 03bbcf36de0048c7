/*
 * Koin definition that builds the StopApi through the scope's NetworkApiFactory, passing a URL
 * lambda and a builder lambda that read the same ConfigProvider.
 */
package co.zenbevo.android.lib.transit_api

import apibuilder.NetworkApiFactory
import app.config2.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stoplist.state.StopApi

public class StopApiSingleton(
    private val provider: ConfigProvider
) : Function2<Scope, ParametersHolder, StopApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StopApi {
        // The factory is looked up when this runs, so a NetworkApiFactory must be resolvable
        // before StopApi is first requested.
        return scope.get<NetworkApiFactory>().create(
            StopApiConfigLambda(provider),
            StopApi::class,
            StopApiBuilderLambda(provider)
        )
    }
}
