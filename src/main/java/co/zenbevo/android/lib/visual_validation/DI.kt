/*
 * Declares the Koin bindings for visual validation: config taken from the given provider, an API
 * built by ApiFactory, a registry over all such APIs, and an eagerly created clock bound as the
 * manager.
 */
package co.zenbevo.android.lib.visual_validation

import app.config4.AppClientConfig
import app.config2.ConfigProvider
import networkapi.ApiFactory
import networkapi.ApiVersion
import app.util3.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import validation.VisualValidationManager
import validationconfig.VisualValidationConfig
import app.time2.ClockProvider
import validationimpl.VisualValidationApi
import validationimpl.VisualValidationRegistry
import app.config4.RemoteConfigSettings

fun visualValidationModule(provider: ConfigProvider): Module = module {
    single<VisualValidationConfig> { provider.get() }

    single<VisualValidationApi> {
        // The base URL is passed as a lambda, read from the config on each request.
        get<ApiFactory>().create(
            { provider.get<AppClientConfig>().config.generalUrl },
            VisualValidationApi::class
        ) {
            // Each call yields API version "2".
            versionSelector = {
                provider.get<AppClientConfig>().config
                "2"
            }
            nameAndVersion = "Visual Validation Api" to ApiVersion.DEFAULT
        }
    }

    // getAll passes every registered VisualValidationApi to the registry, not just the single one
    // declared above.
    single { VisualValidationRegistry(getAll<VisualValidationApi>()) }

    // createdAtStart builds this instance when the container starts, and bind also makes it
    // resolvable as VisualValidationManager.
    singleOf(::ClockProvider) { createdAtStart() } bind VisualValidationManager::class
}
