/*
 * Lets callers that hold a Composer and a changed bitmask, but no composable context, draw the
 * trip history composables. Every function follows one pattern. It captures its ordinary arguments
 * in a parameterless @Composable lambda that calls the aliased travel.nornerio composable of the
 * same name. It then passes that lambda, with the caller's composer and changed value, to
 * RestartCalls.content. The functions share no state and need no call order.
 */
package travel.ticketless.app.activities.triphistory.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.RestartCalls
import co.zenbevo.android.lib.trips.models.PassengerTripFareModel
import co.zenbevo.android.lib.trips.models.PassengerTripIconModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import co.zenbevo.android.lib.trips.models.PassengerTripTravelTokenModel
import purchase.tripgroups.Total
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryErrorHandler
import purchase.tripgroups.TripHistoryState
import java.time.ZonedDateTime
import travel.nornerio.app.activities.triphistory.composable.TripHistoryScreen as NornerioTripHistoryScreen
import travel.nornerio.app.activities.triphistory.composable.FareRow as NornerioFareRow
import travel.nornerio.app.activities.triphistory.composable.ErrorView as NornerioErrorView
import travel.nornerio.app.activities.triphistory.composable.TripSummary as NornerioTripSummary
import travel.nornerio.app.activities.triphistory.composable.TripCard as NornerioTripCard
import travel.nornerio.app.activities.triphistory.composable.TripLegSummary as NornerioTripLegSummary
import travel.nornerio.app.activities.triphistory.composable.TravelTokenRow as NornerioTravelTokenRow

/*
 * The trip history's composables (travel.nornerio.app.activities.triphistory.composable) as the
 * restart lambdas in ralvalix call them from this package: with the composer and the changed flags
 * handed over explicitly, run as composable lambdas through app.compose.RestartCalls (Java).
 */

fun TripHistoryScreen(
    coordinator: TripHistoryCoordinator,
    viewModel: TripHistoryState,
    errorMapper: TripHistoryErrorHandler,
    composer: Composer,
    changed: Int,
) {
    // The coordinator, state and error handler are captured when the lambda is built, so the
    // screen draws with the values of this call.
    val content: @Composable () -> Unit = { NornerioTripHistoryScreen(coordinator, viewModel, errorMapper) }
    // The composer and changed flags pass straight through; this function does no composition work
    // of its own.
    RestartCalls.content(content, composer, changed)
}

/**
 * A fare's row; icon may be null and reaches FareRow as given.
 */
fun FareRow(modifier: Modifier, fare: PassengerTripFareModel, icon: PassengerTripIconModel?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { NornerioFareRow(modifier, fare, icon) }
    RestartCalls.content(content, composer, changed)
}

/** The trip history's error with a retry button ([onRetry]); a null [error] is allowed. */
fun ErrorView(error: Throwable?, errorHandler: TripHistoryErrorHandler, onRetry: () -> Unit, composer: Composer, changed: Int) {
    // onRetry is the caller's own callback, handed on untouched, so a retry runs whatever the
    // caller supplied.
    val content: @Composable () -> Unit = { NornerioErrorView(error, errorHandler, onRetry) }
    RestartCalls.content(content, composer, changed)
}

/**
 * The trip's time and total go to TripSummary as given, with no formatting here.
 */
fun TripSummary(time: ZonedDateTime, total: Total, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { NornerioTripSummary(time, total) }
    RestartCalls.content(content, composer, changed)
}

/** A trip's card; [onClick] gets the trip and the chosen menu entry, as TripCard reports them. */
@Suppress("UNCHECKED_CAST")
fun TripCard(model: PassengerTripModel, onClick: Function2<*, *, *>, composer: Composer, changed: Int) {
    // Generics are erased, so this cast checks only that onClick is a two-argument function. If
    // its parameter types are not a trip and an Int, the failure shows up only when TripCard calls
    // it.
    val content: @Composable () -> Unit = { NornerioTripCard(model, onClick as (PassengerTripModel, Int) -> Unit) }
    RestartCalls.content(content, composer, changed)
}

/**
 * The modifier is the caller's, passed on so the leg summary keeps the caller's layout.
 */
fun TripLegSummary(modifier: Modifier, model: PassengerTripModel, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { NornerioTripLegSummary(modifier, model) }
    RestartCalls.content(content, composer, changed)
}

/**
 * A trip's travel token row, drawn from model with the caller's modifier.
 */
fun TravelTokenRow(modifier: Modifier, model: PassengerTripTravelTokenModel, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { NornerioTravelTokenRow(modifier, model) }
    RestartCalls.content(content, composer, changed)
}
