/*
 * Renders one of four Compose bodies chosen by kind: a checkbox row bound to a map setting, a trip
 * card, a Box wrapping another slot, or a label with a trailing icon. payload and callback are
 * cast to the types the chosen body needs, so a mismatch fails with ClassCastException during
 * composition.
 */
package app.dispatch4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.callbacks.BinaryFunction
import app.callbacks.ContentSlot
import app.viewmodels.ViewState
import androidx.compose.ui.res.painterResource
import app.util2.getString
import app.util2.SettingsComposables
import vision.TextStyles
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import travel.nornerio.app.activities.triphistory.composable.TripCard
import app.util2.DrawableResources
import app.util2.SerialUtils

// Content slot whose body is picked by kind; payload and callback depend on it.
class ComposeContentLambda(
    val payload: Any?,
    val kind: Int,
    val callback: Any?,
) : ContentSlot {

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // For kind 0, payload must be a ViewState, whose showMapMenuLabels sets the
                // checkbox. callback must be a (Boolean) -> Unit passed as the row's
                // onCheckChange.
                SettingsComposables.showIconCheckboxRow(
                    drawablePainter = painterResource(2131231008),
                    label = getString(2132017511),
                    checked = (payload as ViewState).showMapMenuLabels,
                    onCheckChange = callback as (Boolean) -> Unit
                )
            }

            1 -> {
                // For kind 1, payload must be a PassengerTripModel, and callback must accept that
                // model and an Int.
                TripCard(
                    model = payload as PassengerTripModel,
                    onClick = callback as (PassengerTripModel, Int) -> Unit
                )
            }

            2 -> {
                // Kind 2 nests slots: payload becomes the Box's modifier, and callback is another
                // ContentSlot invoked with the BoxScope as its scope.
                Box(
                    modifier = payload as Modifier,
                    content = { (callback as ContentSlot).invoke(this) }
                )
            }

            else -> {
                // Any other kind shows payload as text, then a 24 dp icon painted from callback, 4
                // dp apart and centred vertically. A null contentDescription gives the icon no
                // spoken label.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = payload as String,
                        style = TextStyles.labelLargeStyle()
                    )
                    Icon(
                        painter = callback as Painter,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }

}
