/*
 * Adapts the token list view model to Compose and draws its content filling the whole screen.
 */
package travel.nornerio.app.activities.purchase.selectTravelToken.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.TravelTokenListContract
import app.ticketing.state.TravelTokenViewModel
import app.ticketing.state.TravelTokenViewModelBase
import app.ticketing.state.ViewState

/**
 * The select-travel-token screen: the token list view model's state drawn by
 * [SelectTravelTokenContent], which hands a chosen smartcard to [coordinator].
 */
@Composable
fun SelectTravelTokenView(
    errorMapper: TravelTokenListContract,
    viewModel: TravelTokenViewModelBase,
    coordinator: ScheduleCoordinator
) {
    // The cast throws ClassCastException unless viewModel is a TravelTokenViewModel; until the
    // LiveData emits, state holds a default ViewState().
    val state = (viewModel as TravelTokenViewModel).state.observeAsState(ViewState())
    @Suppress("UNCHECKED_CAST")
    val content = remember(errorMapper, viewModel, coordinator) {
        // The State holder, not its current value, is passed, so content is built once per
        // errorMapper, viewModel and coordinator and still receives later values.
        SelectTravelTokenContent(errorMapper, viewModel, coordinator, state as androidx.compose.runtime.State<ViewState>)
    }
    Box(Modifier.fillMaxSize()) {
        with(content) { invoke() }
    }
}
