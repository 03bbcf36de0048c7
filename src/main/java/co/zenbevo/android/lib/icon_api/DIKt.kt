/*
 * Builds a Koin module that wires the icon feature from a ConfigProvider. The config supplies both
 * the IconSource singleton and the base URL for the IconApi client, which ApiFactory creates.
 * IconRepository, IconSyncWorker and ZenbeVoIconManager have their constructor arguments resolved
 * from this container.
 */
package co.zenbevo.android.lib.icon_api

import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconWorker
import networkapi.NetworkApiFactory as ApiFactory
import apiclient.ApiVersion as ApiKind
import app.config2.ConfigProvider
import app.config4.AppClientConfig
import app.icons2.PeriodicTask as DrawableCache
import iconapi.IconClient
import icons.IconProvider
import iconapi.IconManager as IconSyncManager
import app.config2.AppConfig as IconSource
import app.icons2.IconApi
import app.icons2.IconRepository
import app.icons2.IconSyncWorker
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.binds
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal fun iconModule(configProvider: ConfigProvider) = module {

    // The app's own config carries the built-in icons.
    single<IconSource> { configProvider.getConfig() }

    single {
        // The URL is passed as a lambda, so the factory decides when generalUrl is read.
        get<ApiFactory>().create(
            { configProvider.get<AppClientConfig>().config.generalUrl },
            IconApi::class
        ) {
            // API version of the icon server
            versionSelector = {
                configProvider.get<AppClientConfig>().config
                "2"
            }
            nameAndVersion = "Icon Api" to ApiKind.DEFAULT
        }
    }

    // bind makes get<IconClient>() return this same repository instance.
    singleOf(::IconRepository) { bind<IconClient>() }

    singleOf(::IconSyncWorker) { bind<DrawableCache>() }

    singleOf(::ZenbeVoIconManager) {
        // Koin instantiates the manager eagerly at startup rather than on first request.
        createdAtStart()
        binds(listOf(IconProvider::class, IconSyncManager::class))
    }

    // This registers the worker with Koin's WorkManager factory.
    workerOf(::ZenbeVoIconWorker)
}
