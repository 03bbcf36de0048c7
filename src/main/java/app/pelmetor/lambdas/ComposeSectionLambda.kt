/*
 * Renders one of three composable sections from a single stored value, with the section picked by
 * caseIndex at construction. The data value is cast to the type that case expects, so each index
 * must be paired with a matching object or the cast fails at runtime. The invocation parameter is
 * used only by the link row, which needs the enclosing RowScope to give its spacer a weight.
 */
package app.pelmetor.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import links.LinkItem
import travel.nornerio.app.activities.triphistory.composable.TripSummary
import purchase.tripgroups.TripGroup
import typography.labelStyle

// Case 0: snackbar host, case 1: sticky trip group header, case 2: link row content of a text button.
class ComposeSectionLambda(
    private val caseIndex: Int,
    private val data: Any?,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Each snackbar posted to the host state is drawn with the default Snackbar
                // composable.
                SnackbarHost(data as SnackbarHostState, snackbar = { Snackbar(it) })
            }
            1 -> {
                val g1 = data as TripGroup
                // The 10 dp spacer sits inside the colored column, so the background also covers
                // the gap above the summary.
                Column(Modifier.background(colorResource(2131100615))) {
                    Spacer(Modifier.height(10.dp))
                    TripSummary(g1.date, g1.total)
                }
            }
            else -> {
                val g1 = data as LinkItem
                // Every index other than 0 or 1 falls through to here, so p1 must be a RowScope,
                // since weight is only reachable through that scope.
                val rowScope = p1 as RowScope
                Icon(
                    painterResource(g1.icon),
                    null,
                    Modifier.padding(end = 12.dp).size(24.dp),
                    tint = colorResource(2131100643),
                )
                Text(
                    g1.label,
                    color = colorResource(2131100501),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelStyle(),
                )
                // The weighted spacer takes up the leftover row width and pushes the trailing icon
                // to the end, while the single-line label is cut off with an ellipsis.
                Spacer(with(rowScope) { Modifier.weight(1f) })
                Icon(painterResource(2131231026), null, tint = colorResource(2131100643))
            }
        }
    }
}
