/*
 * Koin definition function that resolves a DensityProvider by returning provider.get(), without
 * using the scope or the parameters.
 */
package co.zenbevo.android.lib.transit_api

import app.config2.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transitconfig.DensityProvider

public class ConfigSingleton(
    private val provider: ConfigProvider
) : Function2<Scope, ParametersHolder, DensityProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DensityProvider {
        return provider.get()
    }
}
