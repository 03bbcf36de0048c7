package co.zenbevo.android.lib.trips.impl

import app.config4.RemoteConfigSettings
import app.trips.events.TripEventConsumer
import co.zenbevo.android.lib.passenger_events.impl.PassengerEventsManager
import tripconfig.ClientConfig
import tripcore.TripEventListener
import trips.serialization.TripEvent

/**
 * The trips library's hold on the passenger events: each trip event the broadcaster sends (a
 * validation's check-in, a check-out) goes to [passengerEventsManager] as a check-in or check-out
 * ([TripEventConsumer]). [config] holds the settings the trips read (the remote config).
 */
internal class TripsImpl(val passengerEventsManager: PassengerEventsManager, clientConfig: ClientConfig) : TripEventListener {

    val config = Config(clientConfig.config)

    /** The trips' settings: [configSource] is the remote config they come from. */
    class Config(val configSource: RemoteConfigSettings)

    override fun handleTripEvent(event: TripEvent) = TripEventConsumer(this).accept(event)
}
