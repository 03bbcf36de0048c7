/*
 * Builds the Koin module for trips: the client config, the Trips API client, event fan-out and the
 * trip repository. Trip events reach the broadcaster, which passes them to every registered
 * TripEventListener. Both TripsImpl and the repository register as such listeners. The repository
 * holds the broadcaster lazily, so the two can depend on each other.
 */
package co.zenbevo.android.lib.trips

import checkin.PurchaseClient
import checkin.TripEventBroadcaster
import co.zenbevo.android.lib.trips.impl.TripsRepositoryImpl
import co.zenbevo.android.lib.trips.impl.TripsImpl
import app.config2.ConfigProvider
import tripcore.TripsRepository
import networking.ApiKind
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import networking.JsonConverter
import kotlinx.serialization.json.Json
import networking.NetworkApiFactory
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import tripconfig.ClientConfig
import tripcore.TripEventDispatcher
import tripcore.TripEventListener
import tripmanager.TripManager
import tripmanager.TripManagerListener
import trips.TripEventProcessor
import app.trips.events.NoTripEvents
import app.trips.events.TripEventSource
import app.trips.events.TripEventSubscriber
import org.koin.core.qualifier.named

fun tripsModule(provider: ConfigProvider) = module {
    single<ClientConfig> { provider.clientConfig() }
    single<PurchaseClient> {
        get<NetworkApiFactory>().create(
            authenticate@{
                // The base URL comes from the provider when this lambda runs, not when the module
                // is built.
                return@authenticate provider.clientConfig<ClientConfig>().config.generalUrl
            },
            PurchaseClient::class
        ) {
            // Always answers with version "2".
            versionSelector = {
                provider.clientConfig<ClientConfig>().config
                "2"
            }
            nameAndVersion = "Trips Api" to ApiKind.SECONDARY
            converters = listOf(JsonConverter("application/json", Json(JsonUtxDefaults.defaultJson) {
                // Polymorphic trip JSON names its subtype in the "itemType" property.
                classDiscriminator = "itemType"
            }))
        }
    }
    // getAll gathers every TripEventListener binding, including TripsImpl and the repository
    // below, and toSet drops repeats.
    single { TripEventBroadcaster(getAll<TripEventListener>().toSet()) } bind TripEventDispatcher::class
    single { TripsImpl(get(), get()) } bind TripEventListener::class
    // The lookup sits in a lambda, so it runs when the subscriber calls it. If no processor has
    // that name, or it isn't a TripEventSource, the subscriber gets NoTripEvents.
    single { TripEventSubscriber({ getOrNull<TripEventProcessor>(named("TimerTripEventProcessor")) as? TripEventSource ?: NoTripEvents }, get()) } bind TripManagerListener::class
    // Built eagerly when Koin starts, not on first injection; it also hears the trip events, and hands its
    // listeners' events to the broadcaster, taken when first used (the broadcaster's listeners include it).
    single(createdAtStart = true) {
        // Needs the TripEventDispatcher lazily through inject(); a plain get() would ask for the
        // broadcaster while it is still collecting this listener.
        TripsRepositoryImpl(get(), get(), get(), getAll(), inject())
    } binds arrayOf(TripsRepository::class, TripManager::class, TripEventListener::class)
}
