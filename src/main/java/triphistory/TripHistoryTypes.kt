package triphistory

import co.zenbevo.android.lib.trips.models.PassengerTripModel
import purchase.tripgroups.PassengerTripsViewModel
import purchase.tripgroups.Total
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.ViewState

/** The trip-history screen's names for the types its view model (PassengerTripsViewModel) serves. */
typealias TripHistoryViewModelImpl = PassengerTripsViewModel

typealias TripHistoryViewState = ViewState

/** A day's trips and what they cost together. */
typealias TripDayTotal = Total

/** Turns a trip-history failure into the error the screen shows. */
typealias ErrorMapper = TripHistoryErrorHandler

/** Every trip of the state, the days' groups laid end to end (in the order they were grouped). */
val ViewState.trips: List<PassengerTripModel>
    get() = items.flatMap { it.trips }
