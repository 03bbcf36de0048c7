/*
 * Registers the journey planning API's singletons in a Koin module. The PurchaseClient in the
 * container builds the WebClient, which uses a JSON converter set up for polymorphic journey
 * nodes. ReadOnlyServiceWrapper is shared under three types, and ReadOnlyList collects every
 * LanveNoProvider, so that wrapper feeds into it.
 */
package co.zenbevo.android.lib.journey_planning_api

import actions.OperatorListAction
import actions.SessionItem
import app.readonly.LanveNoProvider
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.networking.api.JsonConverter
import converter.Converter
import networking.ApiVersion
import kotlinx.serialization.json.Json
import networking.PurchaseClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.config2.ConfigProvider
import app.readonly.ReadOnlyList
import readonly.ReadOnlyListWrapper
import readonly.ReadOnlyServiceWrapper
import readonly.WebClient
import app.config4.AppClientConfig
import co.zenbevo.android.lib.networking.api.impl.PurchaseClientImpl
import app.config4.RemoteConfigSettings

fun journeyPlanningModule(configProvider: ConfigProvider): Module = module {
    // The Converter instance comes straight from configProvider, with its type taken from this
    // binding.
    single<Converter> { configProvider.get() }
    // The base URL lambda reads config each time it is called, not when the module is built.
    single<WebClient> {
        // A PurchaseClient must already be registered in the container, because it creates this
        // client.
        get<PurchaseClient>().create(
            { configProvider.get<AppClientConfig>().config.generalUrl },
            WebClient::class
        ) {
            // The remote settings are read, but the version is always "2".
            versionSelector = {
                configProvider.get<AppClientConfig>().config
                "2"
            }
            nameAndVersion = "Journey Planning Api" to ApiVersion.DEFAULT
            // Starting from the shared default settings, this Json reads the "itemType" field to
            // choose a JourneyNodeModel subtype from JourneyPlanningSerializersModule.
            converters = listOf(JsonConverter("application/json", Json(JsonUtxDefaults.defaultJson) {
                classDiscriminator = "itemType"
                serializersModule = JourneyPlanningSerializersModule
            }))
        }
    }
    singleOf(::ReadOnlyServiceWrapper) {
        named<ReadOnlyServiceWrapper>()
        // These binds make lookups for SessionItem and LanveNoProvider return this same wrapper
        // instance.
        bind<SessionItem>()
        bind<LanveNoProvider>()
    }
    // getAll returns every LanveNoProvider definition, including the wrapper bound above.
    single { ReadOnlyList(getAll<LanveNoProvider>(), get()) }
    single<app.journeys.JourneyRepository> { app.journeys.JourneyPlanningRepository(get()) }
    // The constructor arguments come from the container, and the instance also answers
    // OperatorListAction lookups.
    singleOf(::ReadOnlyListWrapper) {
        bind<OperatorListAction>()
    }
}
