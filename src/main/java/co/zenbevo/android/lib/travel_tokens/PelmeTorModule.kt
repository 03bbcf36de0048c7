/*
 * Builds a Koin module that wires the travel-token feature from a ConfigProvider. Settings and the
 * API client come from provider config, and every bound TravelTokenHandler is gathered into one
 * TravelTokenProviders. The remote pelmeTorEnabled flag picks the TravelTokensManager at startup,
 * and that same instance also serves TravelTokenSync.
 */
package co.zenbevo.android.lib.travel_tokens

import app.account.model.AccountSource2
import androidx.work.WorkManager
import apiclient.ApiClientFactory
import apiclient.ApiVersion
import co.zenbevo.android.lib.networking.api.impl.ApiClientFactoryImpl
import co.zenbevo.android.lib.travel_tokens.impl.ZenbeVoPelmeTorManager
import co.zenbevo.android.lib.travel_tokens.impl.ZenbeVoPelmeTorSyncWorker
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.config2.ConfigProvider
import remote.RemoteConfig
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import store.StoreProvider
import tokens.MapRenderer
import tokens.TravelTokenApi
import tokens.TravelTokenProviders
import travel.tokens.UnsupportedTravelTokenService
import tokenservice.TravelTokenHandler
import tokenservice.TravelTokenSync
import tokenservice.TravelTokenWorkManager
import tokenservice.TravelTokensManager
import tokensettings.TravelTokenSettings

fun pelmeTorModule(
    provider: ConfigProvider
): Module = module {

    single<TravelTokenSettings> { provider.get() }

    // Requires the bound factory to be ApiClientFactoryImpl and the config to be
    // RemoteConfigSettings, or the casts throw when this singleton is first resolved.
    single<TravelTokenApi> {
        (get<ApiClientFactory>() as ApiClientFactoryImpl).create(
            { (provider.get<AppClientConfig>().config as RemoteConfigSettings).generalUrl },
            TravelTokenApi::class,
        ) {
            nameAndVersion = "Travel Tokens API" to ApiVersion.DEFAULT
            // The selector always returns "2", whatever the config holds.
            versionSelector = {
                provider.get<AppClientConfig>().config
                "2"
            }
        }
    }

    single {
        // Collects every TravelTokenHandler bound in the graph; with none bound,
        // TravelTokenProviders gets an empty list.
        val all = getAll<TravelTokenHandler>().toList()
        TravelTokenProviders(all)
    }

    // One MapRenderer instance is also bound as TravelTokenWorkManager, which lets the disabled
    // branch cast it back to reach its context.
    singleOf(::MapRenderer) { bind<TravelTokenWorkManager>() }

    // With createdAtStart, Koin builds this when the module starts, so the flag check and any work
    // cancellation run at launch instead of on first injection.
    single<TravelTokensManager>(createdAtStart = true) {
        val appClientConfig: AppClientConfig = provider.get()
        val remoteConfig = appClientConfig.config as RemoteConfigSettings
        when (remoteConfig.pelmeTorEnabled) {
            true -> ZenbeVoPelmeTorManager(
                get<TravelTokenApi>(),
                get<AccountSource2>(),
                get<TravelTokenProviders>(),
                get<StoreProvider>(),
                get<TravelTokenWorkManager>(),
                get<RemoteConfig>(),
            )
            false -> {
                val workManager = get<TravelTokenWorkManager>()
                // Travel tokens are disabled: cancel any sync work that is still scheduled.
                UnsupportedTravelTokenService().also {
                    WorkManager.getInstance((workManager as MapRenderer).context)
                        .cancelAllWorkByTag("travel_tokens")
                }
            }
        }
    }

    // Resolves to the manager singleton chosen above, so both types share one instance.
    single<TravelTokenSync> { get<TravelTokensManager>() }

    workerOf(::ZenbeVoPelmeTorSyncWorker)
}
