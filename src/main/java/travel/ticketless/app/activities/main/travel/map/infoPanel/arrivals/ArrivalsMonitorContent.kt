package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import travel.ticketless.app.R

/**
 * The banner of a watched grouped arrival: a "Stop watching" button that ends the watch
 * ([GroupedViewHolderClick] sends the adapter's stop event).
 */
@Composable
fun ArrivalsMonitorContent(holder: GroupedViewHolder) {
    TextButton(onClick = { GroupedViewHolderClick(holder).invoke() }) {
        Text(stringResource(R.string.info_panel_stop_watching))
    }
}
