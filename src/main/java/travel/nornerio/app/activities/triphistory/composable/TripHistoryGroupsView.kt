package travel.nornerio.app.activities.triphistory.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import components.ErrorMessage
import components.RefreshableLazyColumn
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.ViewState

/**
 * The trip history list by day, as the trip history screen with progress draws it: each day's
 * summary (date and total) over its trips' rows, a row open when its trip's id is in
 * [expandedTripIds]. A row's menu action goes to [onTripAction] (trip, action), a tap on the row
 * to [onToggleExpandItem] with the trip's id; pulling the list down runs [onRefresh]. When
 * [showAddCardOption] is true the list ends with the manage-cards button ([onManageCards]).
 */
@Composable
fun TripHistoryContentView(
    viewState: ViewState,
    showAddCardOption: Boolean?,
    expandedTripIds: List<String>?,
    onTripAction: (Any?, Any?) -> Any?,
    onRefresh: () -> Unit,
    onToggleExpandItem: (String) -> Unit,
    onManageCards: () -> Unit
) {
    val rows: List<Any> = viewState.items.flatMap { group -> listOf<Any>(group) + group.trips }
    RefreshableLazyColumn(
        Modifier.fillMaxSize(),
        PaddingValues(top = 6.dp, bottom = 16.dp),
        false,
        Arrangement.spacedBy(6.dp),
        null,
        null,
        viewState.busy,
        { index: Int -> rows[index] },
        onRefresh
    ) {
        for (group in viewState.items) {
            item { TripSummary(group.date, group.total) }
            items(group.trips) { trip ->
                TripRow(
                    trip,
                    expandedTripIds.orEmpty().contains(trip.passengerTripId),
                    { model: PassengerTripModel, action: Int -> onTripAction(model, action) }
                ) { onToggleExpandItem(trip.passengerTripId) }
            }
        }
        if (showAddCardOption == true) {
            item { EmptyState(onManageCards) }
        }
    }
}

/** The add-card panel, its button shown only when [enabled] is true (unknown counts as false). */
@Composable
fun ConfirmationDialog(enabled: Boolean?, onConfirm: () -> Unit) = ConfirmationDialog(enabled == true, onConfirm)

/** The trip history's error, as [errorHandler] maps it, with a retry button running [onRetry]. */
@Composable
fun ErrorView(error: Throwable?, errorHandler: TripHistoryErrorHandler, onRetry: () -> Unit) {
    // Spacers on both sides keep the error message vertically centred.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.weight(1f))
        ErrorMessage(state = errorHandler.mapError(error, showRetry = true), onRetry = onRetry)
        Spacer(Modifier.weight(1f))
    }
}
