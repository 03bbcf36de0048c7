package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.arrivals.panel.ArrivalViewHolder
import app.arrivals.panel.ArrivalsStateError
import app.arrivals.panel.InfoPanelAdapter
import travel.nornerio.app.R

/**
 * The banner of a watched arrival row (shown while the row is watched): a "Stop watching" button
 * that sends the adapter's stop event ([ArrivalsStateError] on its click stream), as the grouped
 * row's banner does. [active] is the row's monitoring flag; the banner is the same either way.
 */
@Composable
internal fun ArrivalViewHolder.ArrivalMonitoringContent(active: State<Boolean>) {
    TextButton(onClick = { (bindingAdapter as? InfoPanelAdapter)?.clickSubject?.onNext(ArrivalsStateError) }) {
        Text(stringResource(R.string.info_panel_stop_watching))
    }
}
