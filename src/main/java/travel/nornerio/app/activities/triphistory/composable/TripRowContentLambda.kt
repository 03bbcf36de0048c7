/*
 * Lays out one trip row inside a ConstraintLayout scope. The row holds a trip icon, a leg summary
 * placed between the icon and a trailing element, and in that trailing slot either a fare row or,
 * when the trip has no fare, a travel-token row. The scope is reset and its references recreated
 * on every run. The helpers hash code is compared before and after the run, so onLayoutChanged
 * fires only when the constraint helpers changed during the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package travel.nornerio.app.activities.triphistory.composable

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.triphistory.compose.ConstraintAnchorSetter
import app.triphistory.compose.ConstraintBlock
import app.triphistory.compose.TripIconConstraints
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import tripicons.TripIconContent
import uikit.rememberParsedColor
import app.util2.IconLabelRow
import widgets.resolveColor

class TripRowContentLambda(
    val scope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val trip: PassengerTripModel
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the final comparison covers the whole layout pass.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset the scope before its content is laid out again
        scope.reset()
        val references = scope.createRefs()
        val tripIcon = references.component1()
        val legSummary = references.component2()
        val fareOrCardInfo = references.component3()
        val anchor = scope.createRef()
        val tintColor = trip.tripIcon?.tintColor
        // No tint is passed when the trip icon or its tint color is missing.
        val iconTint = if (tintColor == null) null else rememberParsedColor(tintColor)
        IconLabelRow(
            with(scope) { Modifier.constrainAs(tripIcon, TripIconConstraints) },
            TripIconContent(4, trip),
            iconTint,
            color = resolveColor(2131100491),
            width = 38,
            height = 28
        )
        // Remembered per pair of refs, so the constraint setter is rebuilt only when either ref
        // changes.
        val legSummaryConstraints = remember(tripIcon, fareOrCardInfo) {
            ConstraintAnchorSetter(tripIcon, 0, fareOrCardInfo)
        }
        TripLegSummary(with(scope) { Modifier.constrainAs(legSummary, legSummaryConstraints) }.padding(horizontal = 8.dp), trip)
        // The fare and token rows share the fareOrCardInfo ref, so only one is placed. The token
        // row comes from the trip's start and is used only when fare is null.
        trip.fare?.let { fare ->
            val fareConstraints = remember(anchor) { ConstraintBlock(anchor, 0) }
            FareRow(with(scope) { Modifier.constrainAs(fareOrCardInfo, fareConstraints) }, fare, trip.travelTokenIcon)
        } ?: run {
            val travelToken = trip.start.travelToken
            val tokenConstraints = remember(anchor) { ConstraintBlock(anchor, 1) }
            TravelTokenRow(with(scope) { Modifier.constrainAs(fareOrCardInfo, tokenConstraints) }, travelToken)
        }
        // Helpers changed while laying out, so the layout has to be updated
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onLayoutChanged()
        }
    }
}
