package reservations

import co.zenbevo.android.lib.persistence.store.StoreManager
import java.time.Clock
import travel.ticketless.app.activities.stopCalls.StopCallsContract

/**
 * The trip the user saved from the stop calls screen, kept in the global store under
 * "saved_trip"; Koin binds it as a secondary type of the definition that holds the store.
 */
interface ReservationsSyncService {
    val storeFactory: StoreManager

    /** [storeFactory], as the map screen reads the saved trip through it. */
    val storeProvider: StoreManager
        get() = storeFactory

    val clock: Clock

    /** The saved trip's payload, or null when no trip is saved. */
    fun currentPayload(): StopCallsContract.Payload?
}
