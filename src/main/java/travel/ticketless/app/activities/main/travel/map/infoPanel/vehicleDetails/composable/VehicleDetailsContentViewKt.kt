/*
 * Renders the vehicle details panel of the travel map as one scrolling Compose column.
 * vehicleDetails observes the listener's ViewState LiveData. For each part of the panel it shows
 * real content when that part of the state is present, a shimmer placeholder while busy, or a
 * retryable error when no details could be loaded. The header with route, destination and a close
 * button, the subtype logo decoded from bytes, the registration, the occupancy and four feature
 * sections are each drawn only when their field is non-null. Each section turns boolean flags and
 * enum ordinals into localized strings and passes them to featureSection, which draws every entry
 * through showMessage.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valentinilk.shimmer.shimmer

import coil.compose.AsyncImage as ImageCompose
import coil.decode.SvgDecoder.Factory
import coil.request.ImageRequest.Builder as ImageRequestBuilder

import java.nio.ByteBuffer

import theme.bodyTextStyle
import theme.itemTextStyle

import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

import app.vehicle2.PanelStateListener
import app.vehicle2.VehicleDetails
import app.vehicle2.VehicleDetailsStore
import app.vehicle2.VehicleRealTime
import app.vehicle2.ViewState

import widgets.ErrorMessagesCompose
import widgets.RouteLabel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsCashPaymentType

/**
 * Draws one feature entry as a row: a decorative 24dp icon with no content description, tinted
 * from a color resource, and 8dp after it the body text in the item style.
 */
@Composable
internal fun showMessage(
    body: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231027),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(2131100644)
        )
        Text(
            body,
            color = colorResource(2131100501),
            style = itemTextStyle()
        )
    }
}

/**
 * Entry composable for the panel. It reads everything from viewModel.state, closes through
 * deselect and retries through refresh. errorMapper is used only to turn a load failure into the
 * message shown by ErrorMessagesCompose.
 */
@Composable
fun vehicleDetails(
    viewModel: PanelStateListener,
    errorMapper: VehicleDetailsStore
) {
    // Until the LiveData holds a value, this default ViewState is rendered. Every later emission
    // recomposes the whole column.
    val state by viewModel.state.observeAsState(ViewState(false, null, null, null))

    // The interop connection lets this Compose scroll take part in nested scrolling with a
    // View-based parent. Without it, a hosting scroll container would not see the column's drags.
    // Horizontal padding applies to every child.
    Column(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A zero-height first child still gets the 8dp spacedBy gap after it, so this spacer adds
        // an 8dp top margin before the header.
        Spacer(Modifier.height(0.dp))

        state.vehicleRealTime?.let {
            vehicleHeader(vehicle = it, onClose = viewModel::deselect)
        }

        // A non-null logo byte array wins over the busy shimmer. When there is no logo and the
        // panel is not busy, the when below draws nothing and no space is reserved.
        val logo = state.vehicleDetails?.vehicleSubTypeImage

        when {
            logo != null -> {
                val context = LocalContext.current
                // The request is keyed on the array reference, so a new request is built only when
                // a different array instance arrives. The bytes are wrapped rather than copied and
                // decoded through Coil's SVG decoder factory.
                val imageRequest = remember(logo) {
                    ImageRequestBuilder(context)
                        .data(ByteBuffer.wrap(logo))
                        .decoderFactory(Factory())
                        .build()
                }
                // The 2.4 aspect ratio matches the shimmer box below, so the layout keeps the same
                // height when the placeholder is replaced by the image.
                ImageCompose(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .aspectRatio(2.4f),
                    contentScale = ContentScale.Fit
                )
            }

            state.busy -> {
                Box(
                    Modifier
                        .shimmer()
                        .backgroundModifier(colorResource(2131100491))
                        .fillMaxWidth()
                        .aspectRatio(2.4f)
                )
            }
        }


        // With a registration, a rounded label box is shown. Without one, a 128x48dp shimmer
        // stands in while busy, and nothing is shown otherwise. The run branch is reached only
        // when vehicleReg is null, because the let block returns Unit.
        state.vehicleDetails?.vehicleReg?.let {
            Box(
                modifier = Modifier
                    .backgroundModifier()
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                Text(
                    it,
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colorResource(2131100501),
                    style = bodyTextStyle()
                )
            }
        } ?: run {
            if (state.busy) {
                Box(
                    Modifier
                        .shimmer()
                        .backgroundModifier(colorResource(2131100491))
                        .size(128.dp, 48.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }
        }

        // Occupancy comes from the real-time feed, not from the details. When that feed is marked
        // stale, the row is drawn at half opacity instead of being hidden; a missing stale flag
        // counts as not stale.
        state.vehicleRealTime?.occupancy?.let {
            Spacer(Modifier.height(12.dp))
            occupancyLevel(
                occupancyLevel = it,
                disabled = state.vehicleRealTime?.isStale ?: false
            )
        }

        // The extra 12dp spacer plus the 8dp spacedBy gap on each side puts about 28dp between
        // blocks.
        state.vehicleDetails?.let {
            Spacer(Modifier.height(12.dp))
            vehicleInfoSections(
                vehicle = it
            )
        }

        // The loading skeleton and the error below both require missing details. If busy and an
        // error are both set, they are shown together, skeleton first.
        if (state.vehicleDetails == null && state.busy) {
            Spacer(Modifier.height(12.dp))
            loadingPlaceholder()
        }

        if (state.vehicleDetails == null && state.error != null) {
            Spacer(Modifier.height(12.dp))

            // The generic error is included when mapping, and the retry button calls refresh on
            // the same listener that supplies the state.
            ErrorMessagesCompose(
                errorMessage = errorMapper.mapError(
                    throwable = state.error,
                    includeGenericError = true
                ),
                onRetry = viewModel::refresh
            )
        }

        // Trailing spacer so the last block does not sit at the bottom edge of the scroll area.
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Draws a titled list: the title in body style, then one showMessage row per string, 8dp apart. An
 * empty list still draws the title alone.
 */
@Composable
private fun featureSection(modifier: Modifier = Modifier, title: String, features: List<String>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            title,
            color = colorResource(2131100501),
            style = bodyTextStyle()
        )
        features.forEach {
            showMessage(body = it)
        }
    }
}

/**
 * Skeleton for the feature sections while details load. The caller's modifier is applied to the
 * column and is also the start of every bar and spacer inside it.
 */
@Composable
private fun loadingPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Two blocks, each a 160dp title bar followed by two 120dp entry bars and a 24dp gap,
        // shaped like two feature sections.
        repeat(2) {
            Box(modifier = modifier.size(160.dp, 28.dp).shimmer().backgroundModifier(colorResource(2131100491)))
            Box(modifier = modifier.size(120.dp, 24.dp).shimmer().backgroundModifier(colorResource(2131100491)))
            Box(modifier = modifier.size(120.dp, 24.dp).shimmer().backgroundModifier(colorResource(2131100491)))
            Spacer(modifier.height(24.dp))
        }
    }
}

/**
 * Builds up to four sections from VehicleDetails: ticket types, payment methods, accessibility and
 * features. Each section appears only when its group is non-null, and it appears even when none of
 * its flags add an entry.
 */
@Composable
private fun vehicleInfoSections(
    modifier: Modifier = Modifier,
    vehicle: VehicleDetails
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        vehicle.ticketTypes?.let { features ->
            val title = stringResource(2132019209)
            // Entries follow the order of the checks: mobile, then smartcard, then onboard. Each
            // true flag adds exactly one string.
            val sectionFeatures = buildList {
                if (features.mobile) add(stringResource(2132019210))
                if (features.smartcard) add(stringResource(2132019212))
                if (features.onboard) add(stringResource(2132019211))
            }
            featureSection(
                title = title,
                features = sectionFeatures
            )
        }
        vehicle.paymentMethods?.let { features ->
            val title = stringResource(2132019207)
            val sectionFeatures = buildList {
                // Any cash payment type other than Unknown adds the same single cash label.
                if (features.cash != VehicleDetailsCashPaymentType.Unknown) add(stringResource(2132019208))
                if (features.contactless) add(stringResource(2132019206))
                // Labels follow the declaration order of the enum constants.
                when (if (features.contactless) (if (features.mobile) 1 else 0) else (if (features.mobile) 2 else 3)) {
                    0 -> {
                        add(stringResource(id = 2132019202))
                    }

                    1 -> {
                        add(stringResource(id = 2132019205))
                    }

                    2 -> {
                        add(stringResource(id = 2132019203))
                    }

                    3 -> {
                        add(stringResource(id = 2132019204))
                    }

                    else -> {}
                }
            }
            featureSection(
                title = title,
                features = sectionFeatures
            )
        }
        // Up to five flag entries come first, in this fixed order, then an optional
        // wheelchair-space count, then an optional label derived from rampType.
        vehicle.accessibility?.let { features ->
            val title = stringResource(2132019185)
            val sectionFeatures = buildList {
                if (features.wheelchairAccessible) {
                    add(stringResource(id = 2132019188))
                }
                if (features.lowFloor) {
                    add(stringResource(id = 2132019186))
                }
                if (features.audioAnnouncements) {
                    add(stringResource(id = 2132019194))
                }
                if (features.visualAnnouncements) {
                    add(stringResource(id = 2132019187))
                }
                if (features.prioritySeating) {
                    add(stringResource(id = 2132019193))
                }
                // A count of zero or less is dropped, so no "0 spaces" entry appears. For 3, the
                // plural resource receives 3 both as the quantity that selects the form and as the
                // format argument.
                val wheelchairSpaces = features.wheelchairSpaces.takeIf { it > 0 }
                wheelchairSpaces?.let {
                    add(
                        pluralStringResource(
                            2131886131,
                            it,
                            it
                        )
                    )
                }

                // The label is chosen by the position of rampType in its enum. Positions 0 to 3
                // each map to their own string, and any later constant yields null, so nothing is
                // added.
                val ticketMachineLabel = when (features.rampType.ordinal) {
                    0 -> {
                        stringResource(id = 2132019189)
                    }

                    1 -> {
                        stringResource(id = 2132019190)
                    }

                    2 -> {
                        stringResource(id = 2132019192)
                    }

                    3 -> {
                        stringResource(id = 2132019191)
                    }

                    else -> null
                }

                ticketMachineLabel?.let {
                    add(it)
                }
            }
            featureSection(
                title = title,
                features = sectionFeatures
            )
        }
        // Wifi and USB charging add their labels when true. engineType then adds one label for
        // enum positions 0 to 2 and none for any other position.
        vehicle.features?.let { features ->
            val title = stringResource(2132019195)
            val sectionFeatures = buildList {
                if (features.wifi) {
                    add(stringResource(id = 2132019200))
                }
                if (features.usbCharging) {
                    add(stringResource(id = 2132019199))
                }
                when (features.engineType.ordinal) {
                    0 -> {
                        add(stringResource(id = 2132019196))
                    }

                    1 -> {
                        add(stringResource(id = 2132019197))
                    }

                    2 -> {
                        add(stringResource(id = 2132019198))
                    }

                    else -> {}
                }
            }
            featureSection(
                title = title,
                features = sectionFeatures
            )
        }
    }
}

/**
 * Shows a heading, then a rounded row with the level's icon, tint and label, all taken from the
 * TicketlessOccupancyLevel resource fields. The row reuses the caller's modifier, so a modifier
 * passed in applies to both the column and the row.
 */
@Composable
private fun occupancyLevel(
    modifier: Modifier = Modifier,
    occupancyLevel: TicketlessOccupancyLevel,
    disabled: Boolean
) {
    // Dimming is applied to the whole column, so heading and row fade together.
    Column(
        modifier = if (disabled) modifier.alpha(0.5f) else modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            stringResource(2132019201),
            color = colorResource(2131100501),
            style = bodyTextStyle()
        )
        Row(
            modifier = modifier
                .backgroundModifier()
                .heightIn(min = 48.dp)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(occupancyLevel.iconRes),
                contentDescription = null,
                tint = colorResource(occupancyLevel.colorRes)
            )
            Text(
                stringResource(occupancyLevel.labelRes),
                color = colorResource(2131100501),
                style = bodyTextStyle()
            )
        }
        // Together with the 12dp spacedBy gap, this spacer leaves about 24dp below the occupancy
        // row.
        Spacer(modifier.height(12.dp))
    }
}

/**
 * Header card: the route label and close button share a 48dp-min rounded row, and the destination
 * sits in a second rounded box only when it is non-null.
 */
@Composable
private fun vehicleHeader(
    modifier: Modifier = Modifier,
    vehicle: VehicleRealTime,
    onClose: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .backgroundModifier()
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 48dp leading gap matches the 48dp close button on the other side, so the route
            // label starts inset by the same width.
            Spacer(Modifier.width(48.dp))
            Box(modifier = Modifier.weight(1f)) {
                // A missing route leaves the weighted box empty but still sized, so the close
                // button stays at the end. The route is always drawn with isEstimated set to true.
                vehicle.route?.let { route ->
                    RouteLabel(
                        Modifier.align(Alignment.CenterStart),
                        route = route,
                        routeText = vehicle.routeTextColor,
                        vehicleBrandingColours = vehicle.routeColor,
                        isEstimated = true
                    )
                }
            }
            // Tapping close only invokes onClose. In vehicleDetails that is deselect on the
            // listener; the panel does not hide itself.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(48.dp)
                    .padding(horizontal = 12.dp)
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        vehicle.destination?.let { stopName ->
            Box(
                modifier = Modifier
                    .backgroundModifier()
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
            ) {
                Text(
                    text = stopName,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = bodyTextStyle()
                )
            }
        }
    }
}

/**
 * Shared rounded card background. Clipping comes before the background so the color fills only the
 * 8dp rounded shape. The default color is read from a resource, which is allowed because this
 * extension is itself composable.
 */
@Composable
private fun Modifier.backgroundModifier(
    backgroundColor: Color = colorResource(2131100496)
): Modifier {
    return clip(RoundedCornerShape(8.dp))
        .background(backgroundColor)
}

/**
 * [loadingPlaceholder] as its restart lambda (ralvalix.SmallScreenLambda) calls it: with the
 * composer and the changed flags handed over explicitly. The composable is private, so it is run
 * as a composable lambda through app.compose.RestartCalls (Java), which hands the composer on.
 */
fun loadingPlaceholder(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The lambda's call passes no composer, so it resolves to the private composable overload
    // rather than back to this function. The captured arguments are handed to RestartCalls
    // together with composer and changed.
    val content: @Composable () -> Unit = { loadingPlaceholder(modifier) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/**
 * [occupancyLevel] as its restart lambda (ralvalix.MixedScreenLambda) calls it: with the composer
 * and the changed flags handed over explicitly, run as a composable lambda through
 * app.compose.RestartCalls (Java), since the composable is private.
 */
fun occupancyLevel(
    modifier: Modifier,
    occupancyLevel: TicketlessOccupancyLevel,
    disabled: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Resolves to the private composable for the same reason. disabled is captured as given, so
    // dimming follows the caller's value.
    val content: @Composable () -> Unit = { occupancyLevel(modifier, occupancyLevel, disabled) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/**
 * [vehicleHeader] as its restart lambda (ralvalix.ScreenSetLambda) calls it: with the composer and
 * the changed flags handed over explicitly, run as a composable lambda through
 * app.compose.RestartCalls (Java), since the composable is private.
 */
@JvmName("vehicleHeaderWithComposer")
fun vehicleHeader(
    modifier: Modifier,
    vehicle: VehicleRealTime,
    onClose: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // The captured onClose is passed through unchanged, so the close button calls whatever the
    // caller supplied.
    val content: @Composable () -> Unit = { vehicleHeader(modifier, vehicle, onClose) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/** [featureSection] as its restart lambda (ralvalix.ScreenSetLambda) calls it, the composer handed over. */
@JvmName("featureSectionWithComposer")
fun featureSection(
    modifier: Modifier,
    title: String,
    features: List<String>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // features is captured by reference, and the section shows whatever that list holds when the
    // lambda runs.
    val content: @Composable () -> Unit = { featureSection(modifier, title, features) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/** [vehicleInfoSections] as its restart lambda (ralvalix.MultiScreenLambda) calls it, the composer handed over. */
@JvmName("vehicleInfoSectionsWithComposer")
fun vehicleInfoSections(
    modifier: Modifier,
    vehicle: VehicleDetails,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Section visibility still depends only on which groups of the captured VehicleDetails are
    // non-null.
    val content: @Composable () -> Unit = { vehicleInfoSections(modifier, vehicle) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/** [showMessage] as its restart lambda (ralvalix.MultiScreenLambda) calls it, the composer handed over. */
@JvmName("showMessageWithComposer")
fun showMessage(
    body: String,
    modifier: Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Arguments are forwarded in the private signature's order, body first and modifier second.
    val content: @Composable () -> Unit = { showMessage(body, modifier) }
    app.compose.RestartCalls.content(content, composer, changed)
}

/**
 * The vehicle details panel ([vehicleDetails]) under the name its restart lambda
 * (ralvalix.MultiScreenLambda) calls, with the composer handed over.
 */
fun vehicleDetailsContent(
    viewModel: PanelStateListener,
    errorMapper: VehicleDetailsStore,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    // Runs the full panel. State is still observed inside vehicleDetails, so only the listener and
    // the mapper need to be captured.
    val content: @Composable () -> Unit = { vehicleDetails(viewModel, errorMapper) }
    app.compose.RestartCalls.content(content, composer, changed)
}
