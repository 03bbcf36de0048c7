/*
 * Re-invokes one of nineteen two-argument composables from two untyped values, stored changed
 * flags and an arity code. invoke casts the composer to Composer and casts both values to the
 * parameter types of the composable that arity picks. It then calls that composable with the
 * composer and changedFlags with bit 0 set, and always returns Unit. The order in which first and
 * second are passed is not always the order they are stored in, so callers must put each value in
 * the slot its branch reads. A value of the wrong type in either slot surfaces only when invoke
 * runs, as a ClassCastException.
 */
package ralvalix

import androidx.compose.runtime.Composer as f_2
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier as j_2
import app.account2.AccountCoordinator
import app.account2.AccountViewModelBase
import checkout.CheckoutCallback
import checkout.DatePickerItem
import checkout.QuantityState
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import co.zenbevo.android.lib.trips.models.PassengerTripTravelTokenModel
import components.AlertCard
import components.ItemContent
import components.customLinksList
import components.quantityStepper
import components.renderSettingItem
import components.renderSettingsScreen
import viewstate.CustomLocationCoordinator
import viewstate.CustomLocationViewModel
import app.disruptions.ActivityCoordinator
import app.disruptions.ActivityViewModel
import disruptionsui.DisruptionsScreen
import java.time.ZonedDateTime
import app.ui.screens.CustomLinkItem
import app.lambdas2.ActionSetting
import app.lambdas2.SettingsBaseViewModel
import app.lambdas2.SettingsCoordinator
import app.lambdas2.SettingsViewModel
import sf.UnitCallback as a_2
import sf.d_2
import travel.ticketless.app.activities.main.account.composable.AccountView
import travel.ticketless.app.activities.main.travel.map.infoPanel.customLocation.composable.CustomLocationContentView
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.showMessage
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.vehicleDetailsContent
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.vehicleInfoSections
import travel.ticketless.app.activities.pelmetor.composable.EditTokenButton
import travel.ticketless.app.activities.pelmetor.composable.TokenTypeLazyList
import travel.ticketless.app.activities.pelmetor.composable.PelmeTorScaffold
import travel.ticketless.app.activities.triphistory.composable.TravelTokenRow
import travel.ticketless.app.activities.triphistory.composable.TripCard
import travel.ticketless.app.activities.triphistory.composable.TripLegSummary
import travel.ticketless.app.activities.triphistory.composable.TripSummary
import app.callbacks.ListViewState
import app.callbacks.PelmeTorErrorMapper
import app.callbacks.PelmeTorViewModel
import purchase.tripgroups.Total
import app.vehicle2.PanelStateListener
import vehicledetails.VehicleDetailsModel
import app.vehicle2.VehicleDetailsStore

/** Recompose callback for two-argument composables; [arity] selects which composable is re-invoked. */
class MultiScreenLambda(
    val first: Any?,
    val second: Any?,
    val changedFlags: Int,
    val arity: Int,
) : d_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Every branch reuses this one cast, so a non-Composer argument fails before any
        // composable runs.
        val composer = composer as f_2
        changed as Int
        // Codes 0 to 17 each map to one composable. Any other value, whether negative or above 17,
        // reaches the else branch and is treated as a custom-location view model and coordinator.
        when (arity) {
            0 -> {
                val state = first as PanelStateListener
                val store = second as VehicleDetailsStore
                // Bit 0 is ORed into the stored flags before updateChangedFlags receives them, and
                // every branch does the same: changedFlags 0x6 becomes 0x7, while 0x7 stays 0x7.
                vehicleDetailsContent(
                    state,
                    store, composer, updateChangedFlags(changedFlags or 0x1))
            }
            1 -> {
                val m = second as VehicleDetailsModel
                vehicleInfoSections(
                    first as j_2, m, composer,
                    updateChangedFlags(changedFlags or 0x1))
            }
            2 -> {
                val message = second as String
                // The message, stored second, is passed before the modifier, stored first.
                showMessage(message, first as j_2, composer, updateChangedFlags(changedFlags or 0x1))
            }
            3 -> {
                val viewModel = first as ActivityViewModel
                val coordinator = second as ActivityCoordinator
                DisruptionsScreen(viewModel, coordinator, composer, updateChangedFlags(changedFlags or 0x1))
            }
            4 -> {
                val viewModel = first as PelmeTorViewModel
                val errorMapper = second as PelmeTorErrorMapper
                PelmeTorScaffold(viewModel, errorMapper, composer, updateChangedFlags(changedFlags or 0x1))
            }
            5 -> {
                // Here first holds the modifier and second holds the click callback of type
                // UnitCallback.
                val onEditClick = second as a_2
                val modifier = first as j_2
                EditTokenButton(modifier, onEditClick, composer, updateChangedFlags(changedFlags or 0x1))
            }
            6 -> {
                TokenTypeLazyList(
                    first as ListViewState,
                    second as Function1<*, *>,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            7 -> {
                val date = first as ZonedDateTime
                val total = second as Total
                TripSummary(date, total, composer, updateChangedFlags(changedFlags or 0x1))
            }
            8 -> {
                val trip = first as PassengerTripModel
                // The navigation callback is cast to the same interface this class implements, so
                // another instance of this recompose callback also passes the cast.
                val navigationCallback = second as d_2
                TripCard(trip, navigationCallback, composer, updateChangedFlags(changedFlags or 0x1))
            }
            9 -> {
                // Arities 9 and 10 read the modifier from first and the model from second, the
                // same layout as arity 1.
                val trip = second as PassengerTripModel
                val modifier = first as j_2
                TripLegSummary(modifier, trip, composer, updateChangedFlags(changedFlags or 0x1))
            }
            10 -> {
                val token = second as PassengerTripTravelTokenModel
                val modifier = first as j_2
                TravelTokenRow(modifier, token, composer, updateChangedFlags(changedFlags or 0x1))
            }
            11 -> {
                val viewState = first as DatePickerItem
                val onClick = second as a_2
                ItemContent(viewState, onClick, composer, updateChangedFlags(changedFlags or 0x1))
            }
            12 -> {
                val qtyState = first as QuantityState
                val onQtyChange = second as Function1<*, *>
                // The callback passes two casts, first to Function1 and then to CheckoutCallback,
                // so a Function1 that is not a CheckoutCallback still fails on the second.
                quantityStepper(
                    qtyState,
                    onQtyChange as CheckoutCallback,
                    composer, updateChangedFlags(changedFlags or 0x1)
                )
            }
            13 -> {
                val coordinator = first as AccountCoordinator
                val viewModel = second as AccountViewModelBase
                AccountView(coordinator, viewModel, composer, updateChangedFlags(changedFlags or 0x1))
            }
            14 -> {
                val alert = first as AlertModel
                val action = second as a_2
                AlertCard(alert, action, composer, updateChangedFlags(changedFlags or 0x1))
            }
            15 -> {
                // Generic types are erased, so this cast only checks that first is a List. A wrong
                // element type fails only where an element is used as a CustomLinkItem.
                @Suppress("UNCHECKED_CAST")
                val items = first as List<CustomLinkItem>
                val onClick = second as Function1<*, *>
                customLinksList(items, onClick, composer, updateChangedFlags(changedFlags or 0x1))
            }
            16 -> {
                val viewModel = first as SettingsBaseViewModel
                val coordinator = second as SettingsCoordinator
                // The view model is stored as SettingsBaseViewModel but must also be a
                // SettingsViewModel, or this cast throws.
                renderSettingsScreen(
                    viewModel as SettingsViewModel, coordinator,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            17 -> {
                renderSettingItem(
                    first as ActionSetting, second as Function1<*, *>,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            else -> {
                // Both casts here are non-null, so a null first or second throws instead of
                // rendering.
                CustomLocationContentView(
                    first as CustomLocationViewModel, second as CustomLocationCoordinator,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
        }
        // Callers get Unit from every branch; nothing a composable produces is returned.
        return Unit
    }
}
