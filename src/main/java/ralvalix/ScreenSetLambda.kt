/*
 * Re-invokes one of fourteen three-argument composables from three untyped values, stored changed
 * flags and an arity code. invoke casts each value to what the composable chosen by arity expects,
 * then calls it with the Composer and changedFlags with bit 0 set, and returns Unit. A secondary
 * constructor fixes arity 12 and stores its two callbacks in swapped slots, which branch 12 swaps
 * back. A value of the wrong type for its slot throws ClassCastException only when invoke runs.
 */
package ralvalix

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import alerts4.ActionCoordinator
import alerts4.ActionErrorMapper
import alerts4.ActionViewModel
import actionui.ErrorContent
import checkout.CheckoutCallback
import checkout.DatePickerViewState
import co.zenbevo.android.lib.trips.models.PassengerTripFareModel
import co.zenbevo.android.lib.trips.models.PassengerTripIconModel
import components.ItemList
import components.PreferenceListContent
import components.customLinkItem
import components.renderInputSetting
import components.showTitledSection
import app.journey.filters.JourneyFiltersViewModel
import app.ui.screens.CustomLinkItem
import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.ScheduleViewModel
import schedule.ScheduleViewModelImpl
import app.ticketing.state.TravelTokenListContract
import screens.scheduleScreen
import app.lambdas2.BooleanSetting
import sf.UnitCallback as a_2
import sf.d_2
import sf.e_2
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.featureSection
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.vehicleHeader
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.ticketless.app.activities.pelmetor.composable.TokenButton
import travel.ticketless.app.activities.pelmetor.composable.TravelTokenTypeListView
import travel.ticketless.app.activities.triphistory.composable.ErrorView
import travel.ticketless.app.activities.triphistory.composable.FareRow
import travel.ticketless.app.activities.triphistory.composable.TripHistoryScreen
import pelmetor.TokenTypeListCoordinator
import pelmetor.TokenTypeListViewModel
import app.callbacks.PelmeTorErrorMapper
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.TripHistoryState
import app.vehicle2.VehicleRealTime

/** Recompose callback for three-argument composables; [arity] selects which composable is re-invoked. */
class ScreenSetLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changedFlags: Int,
    val arity: Int,
) : d_2 {

    /**
     * Stores onCancelClick as second and onConfirmClick as third, with arity 12. Because branch 12
     * passes third before second, PreferenceListContent receives viewModel, onConfirmClick,
     * onCancelClick in the order given here.
     */
    constructor(
        viewModel: JourneyFiltersViewModel,
        onConfirmClick: a_2,
        onCancelClick: a_2,
        changedFlags: Int,
    ) : this(viewModel, onCancelClick, onConfirmClick, changedFlags, 12)

    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composer = composer as Composer
        changed as Int
        // Codes 0 to 12 each pick one composable. Every other value, such as -1 or 13, falls to
        // the else branch and is cast to an action view model, coordinator and error mapper.
        when (arity) {
            0 -> {
                val vehicle = second as VehicleRealTime
                val closePanelAction = third as a_2
                // As in every branch, bit 0 is set on the stored flags first, so 0x10 becomes
                // 0x11.
                vehicleHeader(
                    first as Modifier, vehicle, closePanelAction,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            1 -> {
                val name = second as String
                // Erasure means this cast only checks that third is a List. A non-String element
                // fails only where it is used as a String.
                @Suppress("UNCHECKED_CAST")
                val features = third as List<String>
                featureSection(first as Modifier, name, features, composer, updateChangedFlags(changedFlags or 0x1))
            }
            2 -> {
                val title = second as String
                val content = third as e_2
                // content must pass two casts, first to e_2 and then to ComposableLambda.
                showTitledSection(
                    first as Modifier, title, content as androidx.compose.runtime.internal.ComposableLambda,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            3 -> {
                val token = second as TravelToken
                // The callback slot is nullable, so a null third passes the cast and reaches
                // TokenButton as null.
                TokenButton(first as Modifier, token, third as Function1<*, *>?, composer, updateChangedFlags(changedFlags or 0x1))
            }
            4 -> {
                TravelTokenTypeListView(
                    first as TokenTypeListViewModel, second as TokenTypeListCoordinator, third as PelmeTorErrorMapper,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            5 -> {
                TripHistoryScreen(
                    first as TripHistoryCoordinator, second as TripHistoryState, third as TripHistoryErrorHandler,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            6 -> {
                val fare = second as PassengerTripFareModel
                // The icon in third may be null, but the fare in second may not.
                FareRow(first as Modifier, fare, third as PassengerTripIconModel?, composer, updateChangedFlags(changedFlags or 0x1))
            }
            7 -> {
                val errorMapper = second as TripHistoryErrorHandler
                val onRefreshClicked = third as a_2
                // A null throwable passes this nullable cast, while the error handler and refresh
                // callback, stored second and third, must be non-null.
                val throwable = first as Throwable?
                ErrorView(throwable, errorMapper, onRefreshClicked, composer, updateChangedFlags(changedFlags or 0x1))
            }
            8 -> {
                val viewState = first as DatePickerViewState
                val onStartDateSelected = second as Function1<*, *>
                val onSelectDate = third as Function1<*, *>
                // Both date callbacks are cast to Function1 and then to CheckoutCallback, so each
                // must implement both.
                ItemList(
                    viewState, onStartDateSelected as CheckoutCallback, onSelectDate as CheckoutCallback,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            9 -> {
                val viewModel = first as ScheduleViewModel
                val coordinator = second as ScheduleCoordinator
                val errorMapper = third as TravelTokenListContract
                // The view model arrives typed as ScheduleViewModel but must be a
                // ScheduleViewModelImpl, or this cast throws.
                scheduleScreen(
                    viewModel as ScheduleViewModelImpl, coordinator, errorMapper,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            10 -> {
                val item = second as CustomLinkItem
                val onClick = third as Function1<*, *>
                customLinkItem(first as Modifier, item, onClick, composer, updateChangedFlags(changedFlags or 0x1))
            }
            11 -> {
                // second is cast to the same interface this class implements, while third can be
                // any one-argument function.
                renderInputSetting(first as BooleanSetting, second as d_2, third as Function1<*, *>, composer, updateChangedFlags(changedFlags or 0x1))
            }
            12 -> {
                // Reads third before second, which matches the layout the secondary constructor
                // writes.
                PreferenceListContent(
                    first as JourneyFiltersViewModel, third as a_2, second as a_2,
                    composer,
                    updateChangedFlags(changedFlags or 0x1))
            }
            else -> {
                // Reached for any arity not matched above; all three values must be non-null here.
                ErrorContent(
                    first as ActionViewModel, second as ActionCoordinator, third as ActionErrorMapper,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
        }
        return Unit
    }
}
