/*
 * Picks what the trip history screen shows on each composition from the current view state. It
 * shows an error view when an error exists and no items are loaded, a confirmation dialog when the
 * list is empty and not busy, or the content view when items exist. The content view gets
 * callbacks to refresh through the view model, to toggle a trip's expanded state in the view
 * model's expanded id list, and to open the card screen. Both card paths start the same activity
 * with slide transitions.
 */
package travel.nornerio.app.activities.triphistory.composable

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.triphistory.compose.MultiLambda
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import navigation.TripHistoryNavigator
import purchase.tripgroups.PassengerTripsViewModel
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.TripHistoryViewModel
import purchase.tripgroups.ViewState
import travel.nornerio.app.activities.pelmetor.PelmeTorActivity

class TripHistoryContentWithProgress(
    val viewModel: TripHistoryViewModel,
    val errorHandler: TripHistoryErrorHandler,
    val coordinator: TripHistoryCoordinator,
    val viewState: State<ViewState>,
    val showAddCardOption: State<Boolean?>,
    val expandedTripIds: State<List<String>?>
) {
    @Composable
    operator fun invoke() {
        // An error replaces the screen only when no items are loaded. With items present, the list
        // stays visible despite the error.
        if (viewState.value.error != null && viewState.value.items.isEmpty()) {
            ErrorView(viewState.value.error, errorHandler, viewModel::refresh)
        } else {
            val empty = viewState.value.items.isEmpty()
            // When the list is empty and busy with no error, neither branch matches and nothing is
            // rendered.
            if (empty && !viewState.value.busy) {
                ConfirmationDialog(showAddCardOption.value) { onAddCard() }
            } else if (viewState.value.items.isNotEmpty()) {
                TripHistoryContentView(
                    viewState.value,
                    showAddCardOption.value,
                    expandedTripIds.value,
                    MultiLambda(coordinator, 0, viewModel),
                    viewModel::refresh,
                    { itemId: String ->
                        val tripsViewModel = viewModel as PassengerTripsViewModel
                        val expandedItemIds = tripsViewModel.expandedItemIds
                        val value = expandedItemIds.value ?: emptyList()
                        // Toggles membership in the list, treating a null list as empty. For
                        // example, with [a, b], tapping b gives [a], and tapping c gives [a, b,
                        // c].
                        when (value.contains(itemId)) {
                            true -> expandedItemIds.value = value - itemId
                            false -> expandedItemIds.value = value + itemId
                        }
                    },
                    { onManageCards() }
                )
            }
        }
    }

    private fun onAddCard() {
        val activity = (coordinator as TripHistoryNavigator).activity
        val enterTransition: ActivityTransition = ActivityTransition.SlideUp
        val exitTransition = ActivityTransition.SlideDown
        val intent = Intent(activity, PelmeTorActivity::class.java)
        intent.putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
        // The skip_tokens extra is true here and false in onManageCards. That is the only
        // difference between the two launches.
        intent.putExtra("travel.nornerio.skip_tokens", true)
        activity.startActivity(intent)
        enterTransition.applyTo(activity)
    }

    private fun onManageCards() {
        val activity = (coordinator as TripHistoryNavigator).activity
        val enterTransition: ActivityTransition = ActivityTransition.SlideUp
        val exitTransition = ActivityTransition.SlideDown
        val intent = Intent(activity, PelmeTorActivity::class.java)
        intent.putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
        intent.putExtra("travel.nornerio.skip_tokens", false)
        activity.startActivity(intent)
        enterTransition.applyTo(activity)
    }
}
