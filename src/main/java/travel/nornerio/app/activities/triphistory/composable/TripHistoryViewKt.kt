/*
 * Renders the passenger trip history list in Jetpack Compose, from LiveData exposed by the trip
 * history view model. TripHistoryScreen observes the view state, the set of expanded trips and a
 * boolean flag, then shows a loading wrapper that holds either an error view or the trip list.
 * Each trip becomes a row: a time and stop summary beside a fare or travel token, plus an
 * expandable card with a one-item action menu that forwards to the coordinator. An empty list
 * shows an info panel instead, and its button appears only while the flag is true. Currency and
 * time formatting go through formatters declared at the top and are cached with remember.
 */
package travel.nornerio.app.activities.triphistory.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.trips.models.PassengerTripFareModel
import co.zenbevo.android.lib.trips.models.PassengerTripIconModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import co.zenbevo.android.lib.trips.models.PassengerTripNodeModel
import co.zenbevo.android.lib.trips.models.PassengerTripTravelTokenModel
import components.ErrorMessage
import components.ExpandableSection
import components.IconTextButton
import components.InfoPanel
import components.RefreshableLazyColumn
import components.RouteBadge
import components.rememberDrawable
import components.toErrorState
import drawables.DrawableImage
import app.util3.DateTimeUtils.isToday
import extensions.rememberColor
import imageloading.LocalImageLoader
import shapes.DashedLineShape
import theme.bodyTextStyle
import theme.buttonTextStyle
import theme.headingTextStyle
import theme.priceTextStyle
import theme.smallTextStyle
import travel.nornerio.app.ui.composable.LoadingContainer
import triphistory.ErrorMapper
import triphistory.TripDayTotal
import purchase.tripgroups.TripHistoryCoordinator
import purchase.tripgroups.TripHistoryViewModel
import triphistory.TripHistoryViewModelImpl
import triphistory.TripHistoryViewState
import triphistory.trips
import java.text.NumberFormat
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency

/**
 * One NumberFormat instance is shared by FareRow and TripSummary, and it keeps whichever currency
 * was last assigned to it. Every use therefore sets the currency immediately before formatting,
 * inside the same remember block.
 */
private val currencyFormat = NumberFormat.getCurrencyInstance()
/**
 * Both formatters are localized using the default locale in effect when this file's top-level
 * values are first initialized.
 */
private val shortTimeFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
private val longDateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

@Composable
fun TripHistoryScreen(
    coordinator: TripHistoryCoordinator,
    viewModel: TripHistoryViewModel,
    errorMapper: ErrorMapper
) {
    // The declared view model type is cast to the concrete implementation because the LiveData
    // fields and the load and toggle methods are read from it. Passing any other implementation
    // throws ClassCastException here.
    val viewModelImpl = viewModel as TripHistoryViewModelImpl
    // The initial value given to observeAsState is shown until the LiveData emits, so the first
    // frame already has a state object to read busy, trips and error from.
    val viewState by viewModelImpl.viewState.observeAsState(TripHistoryViewState(true, emptyList(), null))
    val expandedTrips by viewModelImpl.expandedTrips.observeAsState(emptyList())
    // This flag reaches the empty-state panel as canLoadMore and decides whether that panel's
    // button is shown at all.
    val canLoadMore by viewModelImpl.preferenceFlag.observeAsState(false)

    LoadingContainer(isLoading = viewState.busy) {
        val error = viewState.error
        if (error != null) {
            // The retry button re-runs loadTrips, which refreshes the same viewState that brought
            // this error.
            ErrorView(error, errorMapper) { viewModelImpl.loadTrips() }
        } else {
            // Callbacks are wired by position. The trip menu goes to coordinator.onTripAction,
            // onManageExternalCards reloads trips, onLoadMore toggles a row's expansion by index,
            // and onToggleExpandItem opens the coordinator's external cards screen.
            TripHistoryContentView(
                viewState = viewState,
                canLoadMore = canLoadMore,
                expandedItems = expandedTrips,
                multi = { trip, action -> coordinator.onTripAction(trip, action) },
                onManageExternalCards = { viewModelImpl.loadTrips() },
                onLoadMore = { index -> viewModelImpl.toggleExpanded(index) },
                onToggleExpandItem = { coordinator.showExternalCards() }
            )
        }
    }
}

@Composable
fun TripHistoryContentView(
    viewState: TripHistoryViewState,
    canLoadMore: Boolean,
    expandedItems: List<PassengerTripModel>,
    multi: (PassengerTripModel, Int) -> Unit,
    onManageExternalCards: () -> Unit,
    onLoadMore: (Int) -> Unit,
    onToggleExpandItem: () -> Unit
) {
    // Arguments are passed positionally. The index lambda maps a list position back to its trip,
    // and the last lambda forwards to onManageExternalCards, which reloads trips.
    RefreshableLazyColumn(
        Modifier.fillMaxSize(),
        PaddingValues(top = 6.dp, bottom = 16.dp),
        false,
        Arrangement.spacedBy(6.dp),
        null,
        null,
        false,
        { index: Int -> viewState.trips[index] },
        { onManageExternalCards() }
    ) {
        // An empty trip list still produces a single item, so the column has content to show the
        // empty-state panel.
        if (viewState.trips.isEmpty()) {
            item { ConfirmationDialog(canLoadMore, onToggleExpandItem) }
        } else {
            // A row counts as expanded when the trip equals an entry in expandedItems, so equality
            // of the trip model decides it. A tap on the row reports the row's index rather than
            // the trip.
            itemsIndexed(viewState.trips) { index, trip ->
                TripRow(trip, trip in expandedItems, multi) { onLoadMore(index) }
            }
        }
    }
}

@Composable
fun EmptyState(action: () -> Unit) {
    // The button is centered across the full width, whereas EmptyStateFullHeight fills the whole
    // size and aligns its button to the start.
    Box(modifier = Modifier.fillMaxWidth()) {
        IconTextButton(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(2132018384),
            icon = painterResource(2131231118),
            color = colorResource(2131100643),
            onClick = action
        )
    }
}

@Composable
fun EmptyStateFullHeight(action: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        IconTextButton(
            modifier = Modifier.align(Alignment.CenterStart),
            text = stringResource(2132017854),
            icon = painterResource(2131231118),
            color = colorResource(2131100643),
            onClick = action
        )
    }
}

@Composable
fun TripRow(
    model: PassengerTripModel,
    enabled: Boolean,
    onClick: (PassengerTripModel, Int) -> Unit,
    onRowClick: () -> Unit
) {
    // The whole row, card included, is clickable, and each tap calls onRowClick, which the list
    // uses to toggle expansion.
    Box(
        modifier = Modifier
            .background(colorResource(2131100629))
            .fillMaxWidth()
            .clickable(onClick = onRowClick)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (summary, details) = createRefs()
                // The summary's end is linked to the start of the details block, and its width
                // fills the constraints, so long stop names wrap instead of running under the
                // fare.
                TripLegSummary(
                    modifier = Modifier.constrainAs(summary) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(details.start)
                        width = Dimension.fillToConstraints
                    },
                    model = model
                )
                val detailsModifier = Modifier.constrainAs(details) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                // A fare takes priority over the travel token. When both exist, the fare row still
                // borrows the token's icon, and when neither exists the details slot stays empty.
                val fare = model.fare
                val travelToken = model.start.travelToken
                if (fare != null) {
                    FareRow(detailsModifier, fare, travelToken?.icon)
                } else if (travelToken != null) {
                    TravelTokenRow(detailsModifier, travelToken)
                }
            }
            // The card's visibility follows the enabled flag, which is the row's expanded state.
            ExpandableSection(null, enabled) {
                TripCard(model, onClick)
            }
        }
    }
}

@Composable
fun TripCard(
    model: PassengerTripModel,
    onClick: (PassengerTripModel, Int) -> Unit
) {
    // The menu's open state lives in this card's composition only, so it resets whenever the card
    // leaves composition.
    var menuExpanded by remember { mutableStateOf(false) }

    // The dashed one-pixel-high box draws a separator between the summary and the card body.
    Column(modifier = Modifier.padding(top = 8.dp)) {
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(2131100494), DashedLineShape(4))
        )
        Row(modifier = Modifier.padding(top = 8.dp)) {
            // Weight 1f lets the information text take the remaining width, so the menu button
            // stays pinned to the end.
            Text(
                model.information ?: "",
                Modifier.padding(end = 8.dp).weight(1f),
                color = colorResource(2131100498),
                style = smallTextStyle()
            )
            Box {
                IconTextButton(
                    text = stringResource(2132017855),
                    icon = painterResource(2131230997),
                    iconLeading = false,
                    color = colorResource(2131100644),
                    textStyle = buttonTextStyle(),
                    iconSpacing = 0.dp,
                    onClick = { menuExpanded = true }
                )
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false }
                ) {
                    // The single menu item closes the menu first, then reports this trip to
                    // onClick with action code 0.
                    DropdownMenuItem(onClick = {
                        menuExpanded = false
                        onClick(model, 0)
                    }) {
                        Text(stringResource(2132017855))
                    }
                }
            }
        }
    }
}

@Composable
fun FareRow(modifier: Modifier, fare: PassengerTripFareModel, icon: PassengerTripIconModel?) {
    Column(modifier = modifier.wrapContentSize(), horizontalAlignment = Alignment.End) {
        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // The icon is drawn only when an icon key exists and the image loader gives back a
            // drawable. Without a tint color, the fixed color resource is used as the tint.
            val iconUrl = icon?.iconKey
            val drawable = iconUrl?.let { rememberDrawable(LocalImageLoader.current, it) }
            if (drawable != null) {
                val tintHex = icon?.tintColor
                val tint = tintHex?.let { rememberColor(it) } ?: colorResource(2131100498)
                DrawableImage(
                    drawable,
                    Modifier.padding(end = 4.dp).size(24.dp),
                    null,
                    colorFilter = ColorFilter.tint(tint)
                )
            }
            val price = fare.total
            // Keyed on the price object, so the string is rebuilt only when the price changes.
            // Currency.getInstance throws IllegalArgumentException if the code is not a known ISO
            // 4217 currency.
            val priceText = remember(price) {
                currencyFormat.currency = Currency.getInstance(price.currency.code)
                currencyFormat.format(price.value)
            }
            Text(priceText, color = colorResource(2131100501), style = priceTextStyle())
        }
        Text(
            fare.description ?: "",
            color = colorResource(2131100498),
            textAlign = TextAlign.End,
            style = smallTextStyle()
        )
    }
}

@Composable
fun TripLegSummary(modifier: Modifier, model: PassengerTripModel) {
    val start = model.start
    val end = model.end

    Column(modifier = modifier.wrapContentSize()) {
        Row {
            // With an end node the heading shows a range such as "9:05 AM - 9:40 AM" in a US
            // short-time locale. Otherwise it shows only the start time.
            val text = if (end != null) {
                "${start.time.format()} - ${end?.time?.format()}"
            } else {
                start.time.format()
            }
            Text(
                text,
                Modifier.padding(end = 4.dp),
                color = colorResource(2131100498),
                style = headingTextStyle()
            )

            val route = model.route

            // The route badge is added only when the trip carries a route.
            if (route != null) {
                RouteBadge(null, route, false)
            }
        }

        val startName = start.nodeName()
        val endName = end?.nodeName()
        // A two-argument string resource is used only when both stop names resolve. If only the
        // end name resolves, just the start name or an empty string is shown, so the end stop is
        // dropped.
        val stops = if (startName != null && endName != null) {
            stringResource(2132018382, startName, endName)
        } else {
            startName ?: ""
        }
        Text(stops, color = colorResource(2131100498), style = bodyTextStyle())
    }
}

@Composable
fun TripSummary(time: ZonedDateTime, item: TripDayTotal) {
    Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        // The day label is the "today" string, then the "yesterday" string when the date is one
        // day before now in the time's own zone, otherwise the long localized date. For example, a
        // time at 23:30 the previous evening in that zone falls into the second branch.
        val day = when {
            time.isToday() -> stringResource(2132017865)
            time.toLocalDate() == LocalDate.now(time.zone).minusDays(1) -> {
                stringResource(2132017866)
            }
            else -> {
                remember(time) { time.format(longDateFormat) }
            }
        }
        Text(day, color = colorResource(2131100498), style = headingTextStyle())

        Spacer(Modifier.weight(1f))

        // The total line is shown only when a currency code is present; otherwise the text is
        // empty. The formatted amount is cached per code and total, and then inserted into a
        // string resource.
        val fare = item.currencyCode?.let {
            val curr = remember(it, item) {
                currencyFormat.currency = Currency.getInstance(it)
                currencyFormat.format(item.value)
            }

            stringResource(2132018383, curr)
        } ?: ""
        Text(fare, color = colorResource(2131100498), style = headingTextStyle())
    }
}

@Composable
fun TravelTokenRow(modifier: Modifier, model: PassengerTripTravelTokenModel) {
    Column(modifier = modifier.wrapContentSize(), horizontalAlignment = Alignment.End) {
        // The 24dp box is reserved even when no drawable loads, so the description below keeps the
        // same position.
        Box(modifier = Modifier.padding(end = 4.dp).size(24.dp)) {
            val iconUrl = model.icon?.iconKey
            val drawable = iconUrl?.let { rememberDrawable(LocalImageLoader.current, it) }
            if (drawable != null) {
                val tintHex = model.icon?.tintColor
                val tint = tintHex?.let { rememberColor(it) } ?: colorResource(2131100498)
                DrawableImage(
                    drawable,
                    Modifier.fillMaxSize(),
                    null,
                    colorFilter = ColorFilter.tint(tint)
                )
            }
        }
        Text(
            model.description ?: "",
            color = colorResource(2131100498),
            textAlign = TextAlign.End,
            style = smallTextStyle()
        )
    }
}

@Composable
fun ConfirmationDialog(enabled: Boolean, onConfirm: () -> Unit) {
    InfoPanel(
        icon = painterResource(2131231127),
        title = stringResource(2132017862),
        message = stringResource(2132017861),
        buttons = {
            if (enabled) {
                EmptyState(onConfirm)
            }
        }
    )
}

@Composable
fun ErrorView(error: Throwable, errorMapper: ErrorMapper, onRetry: () -> Unit) {
    // Spacers on both sides keep the error message vertically centred.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.weight(1f))
        ErrorMessage(state = errorMapper.toErrorState(error, showRetry = true), onRetry = onRetry)
        Spacer(Modifier.weight(1f))
    }
}

// Prefers the node's own display name, falling back to the stop or place name.
@Composable
fun PassengerTripNodeModel.nodeName(): String? = remember(this) {
    // The result is cached per node model. For transit stops and places, the node's own name is
    // tried before the stop or place name, and any other node type gives null.
    when (val journeyNode = node) {
        is JourneyNodeModel.TransitStop -> journeyNode.name ?: journeyNode.transitStop.name
        is JourneyNodeModel.Location -> journeyNode.name
        is JourneyNodeModel.Place -> journeyNode.name ?: journeyNode.place.name
        else -> null
    }
}

/**
 * Inside the lambda, format(shortTimeFormat) resolves to ZonedDateTime's own
 * format(DateTimeFormatter), not to this function, so there is no recursion. The string is
 * recomputed only when the time value changes.
 */
@Composable
fun ZonedDateTime.format(): String = remember(this) { format(shortTimeFormat) }
