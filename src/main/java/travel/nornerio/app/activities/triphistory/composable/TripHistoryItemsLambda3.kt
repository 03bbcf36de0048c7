/*
 * Renders the trip row at a given list index. The row is expanded when its passengerTripId is in
 * the expanded id list. It receives the selection toggle and a row action built from the trip and
 * the click callback.
 */
package travel.nornerio.app.activities.triphistory.composable

import androidx.compose.runtime.Composable
import app.triphistory.compose.MultiLambda
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import tripactions.TripRowAction

class TripHistoryItemsLambda3(
    val trips: List<PassengerTripModel>,
    val expandedTripIds: List<String>,
    val onToggleSelection: MultiLambda,
    val onTripClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        val trip = trips[index]
        val passengerTripId = trip.passengerTripId
        val expanded = expandedTripIds.contains(passengerTripId)
        val onClick = TripRowAction(1, trip, onTripClick)
        TripRow(trip, expanded, onToggleSelection as (PassengerTripModel, Int) -> Unit, onClick)
    }
}
