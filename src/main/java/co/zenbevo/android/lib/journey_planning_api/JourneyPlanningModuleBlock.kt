package co.zenbevo.android.lib.journey_planning_api

import actions.OperatorListAction
import actions.SessionItem
import co.zenbevo.android.lib.networking.api.impl.PurchaseClientImpl
import converter.Converter
import networking.ApiVersion
import networking.ItemTypeBuilder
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
import app.config4.RemoteConfigSettings
import util.ItemFactory

fun journeyPlanningModule(configProvider: ConfigProvider): Module = module {
    single<Converter> { configProvider.get() }
    // The bound PurchaseClient must be a PurchaseClientImpl, or this cast throws
    // ClassCastException when WebClient is first resolved. The base URL lambda reads config each
    // time it is called, not when the module is built.
    single<WebClient> {
        (get<PurchaseClient>() as PurchaseClientImpl).create(
            { (configProvider.get<AppClientConfig>().remoteSettings() as RemoteConfigSettings).baseUrl() },
            WebClient::class
        ) {
            // The remote settings are read, but the version is always "2".
            versionSelector = {
                configProvider.get<AppClientConfig>().remoteSettings()
                "2"
            }
            nameAndVersion = "Journey Planning Api" to ApiVersion.DEFAULT
            items = ItemFactory.create(ItemTypeBuilder {
                // Names the JSON field that selects the subtype; the values it can select are the
                // subclasses registered in JourneyPlanningSerializersModule.
                classDiscriminator = "itemType"
                serializersModule = JourneyPlanningSerializersModule
            })
        }
    }
    singleOf(::ReadOnlyServiceWrapper) {
        named<ReadOnlyServiceWrapper>()
        bind<SessionItem>()
    }
    single { ReadOnlyList(getAll(), get()) }
    singleOf(::ReadOnlyListWrapper) {
        bind<OperatorListAction>()
    }
}
