package ticketing

import app.util2.DateTimeUtils
import appstate.RemoteConfig
import co.zenbevo.android.lib.persistence.store.StoreManager
import components.ComponentHolder
import java.time.Clock
import reservations.ReservationsSyncService
import reservations.SavedTripSerializer
import travel.nornerio.app.usecase.savedTrip.SavedTripUseCase
import travel.ticketless.app.activities.stopCalls.StopCallsContract

/**
 * The trip saved from the stop calls screen (global store, "saved_trip"); the map opens it again
 * while saved trips are on and it has not expired.
 */
class TicketingService(
    override val storeFactory: StoreManager,
    val configHolder: ComponentHolder,
    private val appStates: RemoteConfig,
    override val clock: Clock,
) : ReservationsSyncService {

    private fun savedTrip(): SavedTripUseCase.TripData? =
        storeFactory.getStore(StoreManager.StoreType.GLOBAL)["saved_trip", SavedTripSerializer] as SavedTripUseCase.TripData?

    override fun currentPayload(): StopCallsContract.Payload? = savedTrip()?.payload

    /** The saved trip's payload, or null when saved trips are off, none is saved or it expired. */
    fun pendingPayload(): StopCallsContract.Payload? {
        val settings = configHolder.config
        if (!settings.stopCallsSavedTripEnabled) return null
        val trip = savedTrip() ?: return null
        val expiry = trip.timestamp.plusMinutes(settings.stopCallsSavedTripExpiryMins)
        return if (expiry < DateTimeUtils.now(clock)) null else trip.payload
    }
}
