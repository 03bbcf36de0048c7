package co.zenbevo.android.lib.trips

import checkin.PurchaseClient
import checkin.TripEventBroadcaster
import co.zenbevo.android.lib.trips.impl.TripsRepositoryImpl
import app.config2.ConfigProvider
import apiclient.ApiVersion as ApiKind
import networking.JsonConverter
import networkapi.NetworkApiFactory
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import tripconfig.ClientConfig
import tripconfig.TripConfiguration
import tripcore.TripEventDispatcher
import tripcore.TripEventListener
import tripcore.TripsRepository
import tripcore.tripSerializersModule

fun tripsModule(provider: ConfigProvider) = module {
    single<ClientConfig> { provider.clientConfig() }
    single<TripConfiguration> { provider.tripConfiguration() }
    single<PurchaseClient> {
        get<NetworkApiFactory>().create(
            authenticate@{
                // Evaluated each time the lambda runs, so it follows the current config rather
                // than the one at module creation.
                return@authenticate provider.clientConfig().config.requireUserSignedIn
            },
            PurchaseClient::class
        ) {
            versionSelector = {
                provider.clientConfig().config
                "2"
            }
            nameAndVersion = "Trips Api" to ApiKind.SECONDARY
            converters = listOf(JsonConverter {
                // Polymorphic trip JSON picks its subtype from tripSerializersModule using the
                // "itemType" property.
                classDiscriminator = "itemType"
                serializersModule = tripSerializersModule
            })
        }
    }
    // Collects every registered TripEventListener, dropping duplicates, and serves the broadcaster
    // wherever TripEventDispatcher is injected.
    single { TripEventBroadcaster(getAll<TripEventListener>().toSet()) } bind TripEventDispatcher::class
    singleOf(::TripsRepositoryImpl) {
        // Built eagerly when Koin starts, not on first injection.
        createdAtStart()
        bind<TripsRepository>()
    }
}
