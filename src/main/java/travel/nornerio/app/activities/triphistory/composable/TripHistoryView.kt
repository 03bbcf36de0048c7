@file:JvmName("TripHistoryViewKt")

package travel.nornerio.app.activities.triphistory.composable

import androidx.compose.runtime.Composable
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryState
import purchase.tripgroups.TripHistoryViewModel
import triphistory.ErrorMapper

/** The trip history screen for a view model given as its state ([TripHistoryState]), as the Java screen content passes it. */
@Composable
fun TripHistoryScreen(
    coordinator: TripHistoryCoordinator,
    viewModel: TripHistoryState,
    errorMapper: ErrorMapper
) = TripHistoryScreen(coordinator, viewModel as TripHistoryViewModel, errorMapper)
