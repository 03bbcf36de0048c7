@file:JvmName("ScreenSection")

package app.util3

import androidx.compose.runtime.Composable
import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.TravelTokenFragmentBase
import app.ticketing.state.TravelTokenViewModelBase
import travel.nornerio.app.activities.purchase.selectTravelToken.composable.SelectTravelTokenView

/**
 * The travel-token selection screen's content: the token list of [viewModel], its navigation
 * through [coordinator] and its errors through [errorMapper] (SelectTravelTokenView).
 */
@Composable
fun Content(viewModel: TravelTokenViewModelBase, coordinator: ScheduleCoordinator, errorMapper: TravelTokenFragmentBase) {
    SelectTravelTokenView(errorMapper, viewModel, coordinator)
}
