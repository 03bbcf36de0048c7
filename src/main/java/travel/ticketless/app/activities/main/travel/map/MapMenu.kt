package travel.ticketless.app.activities.main.travel.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import travel.ticketless.app.R

/** The map's menu bar: the saved stops and the map layers (filters), each a labelled button. */
@Composable
fun MapMenu(onSavedTapped: () -> Unit, onFiltersTapped: () -> Unit) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MapMenuButton(R.drawable.ic_ticketless_transit_saved, R.string.search_tab_saved, onSavedTapped)
        MapMenuButton(R.drawable.ic_map_layer_vehicles, R.string.map_settings_title, onFiltersTapped)
    }
}

@Composable
private fun MapMenuButton(icon: Int, label: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 4.dp))
        Text(stringResource(label))
    }
}
