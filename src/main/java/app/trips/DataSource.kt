package app.trips

import co.zenbevo.android.lib.trips.models.PassengerTripListModel
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

/** The user's past trips, as the trip history screen reads them (ZenbeVoTripManager). */
interface DataSource {
    /** Trips up to [before] (null: the latest), at most [limit]. */
    fun fetchTrips(before: ZonedDateTime?, limit: Int?): Single<PassengerTripListModel>
}
