/*
 * Lays out one disruption as a card-coloured column holding a row with a divider beneath it. In
 * the row, the text column takes whatever width the hide button leaves. Title, body and link are
 * each drawn only when non-null, so a disruption with none of them shows just the button. Taps
 * leave only through the two callbacks, and the item keeps no state.
 */
package travel.nornerio.app.activities.disruptions.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import travel.nornerio.app.R
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

/**
 * One disruption row of the disruptions list: its title and text, its link (when it has one) sent
 * to [onUrlClick], and a hide button that hands the disruption to [onHideClick].
 */
@Composable
internal fun DisruptionItem(
    modifier: Modifier,
    disruption: Disruption,
    onHideClick: (Disruption) -> Unit,
    onUrlClick: (String) -> Unit,
    scope: CoroutineScope
) {
    // The background is set on the caller's modifier, so it covers the divider too.
    Column(modifier.background(colorResource(R.color.cardBackgroundColor))) {
        // Only the start is padded here; the vertical padding belongs to the text column, not to
        // the button.
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.Top) {
            Column(Modifier.weight(1f).padding(vertical = 16.dp)) {
                disruption.title?.let { Text(it, style = MaterialTheme.typography.subtitle1) }
                disruption.body?.let { Text(it, style = MaterialTheme.typography.body2) }
                // Padding comes after clickable, so the 8dp gap above the link is part of its tap
                // area.
                disruption.url?.let { url ->
                    Text(
                        url,
                        Modifier.clickable { onUrlClick(url) }.padding(top = 8.dp),
                        style = MaterialTheme.typography.body2,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
            IconButton(onClick = { onHideClick(disruption) }) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.disruptions_hide))
            }
        }
        Divider()
    }
}
