package travel.nornerio.app.ui.views

import androidx.compose.runtime.Composable
import app.journey.JourneySegment
import app.ui.screens.CustomLinkItem
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyCallingPointModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import links.CustomLinkRow
import travel.ticketless.app.ui.views.DisruptionRowView

// The model fields under the names JourneySegmentDetailsTransitView reads them.

/** Guess: a fixed-route mode (bus, train…) is drawn in its brand colours and lists its stops. */
val JourneyModeModel.brandColors: Boolean
    get() = isFixedRoute

/** The icon's key, which the IconProvider loads a drawable for. */
val IconModel.text: String?
    get() = iconKey

/** The icon's background colour. */
val IconModel.dimmedTextColorHexCode: String
    get() = backgroundColorHexCode

val JourneyNodeModel.Place.address: PlaceModel
    get() = place

/** The stop's platform or stop indicator ("2"), if any. */
val TransitStopModel.platformName: String?
    get() = stopIndicator

/** Where the leg starts (null for an unknown start). */
val JourneySegment.startLocation: LocationModel?
    get() = if (start is JourneyNodeModel.Unknown) null else start.location

val JourneyDisruptionModel.name: String?
    get() = title

val JourneyDisruptionModel.description: String?
    get() = body

val JourneyCallingPointModel.stopName: String
    get() = name

val CustomLinkModel.name: String
    get() = label

fun DisruptionRowView.setDisruptionText(text: CharSequence?) {
    disruptionText = text
}

/** A transit leg's custom links, a tap hands the link's id (its url) to [onLinkClicked]. */
@Composable
fun MinimalTransitModeJourneyComposeLinks(customLinks: List<CustomLinkItem>, onLinkClicked: (String) -> Unit) {
    CustomLinkRow(items = customLinks, onClick = onLinkClicked)
}
