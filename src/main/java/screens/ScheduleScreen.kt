package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.RestartCalls
import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.TravelTokenListContract
import schedule.ScheduleViewModelImpl
import travel.nornerio.app.activities.purchase.selectTravelToken.composable.SelectTravelTokenView

/**
 * The select-travel-token screen: the token list of [viewModel], a chosen smartcard handed to
 * [coordinator], a load error mapped by [errorMapper] with a retry. It is
 * [SelectTravelTokenView] under the name its restart lambda (ralvalix.ScreenSetLambda) calls.
 */
@Composable
fun scheduleScreen(viewModel: ScheduleViewModelImpl, coordinator: ScheduleCoordinator, errorMapper: TravelTokenListContract) =
    SelectTravelTokenView(errorMapper, viewModel, coordinator)

/** [scheduleScreen] with the composer and the changed flags handed over explicitly. */
@JvmName("scheduleScreenWithComposer")
fun scheduleScreen(
    viewModel: ScheduleViewModelImpl,
    coordinator: ScheduleCoordinator,
    errorMapper: TravelTokenListContract,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { scheduleScreen(viewModel, coordinator, errorMapper) }
    RestartCalls.content(content, composer, changed)
}
