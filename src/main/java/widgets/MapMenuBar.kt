/*
 * Draws the map's menu as a padded row of icon buttons, in the order saved stops, optional journey
 * planner, then layers. MenuState decides whether the planner button appears and whether labels
 * show; each tap runs its callback and ignores what it returns.
 */
@file:JvmName("MapMenuBar")

package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mapmenu.MenuState
import travel.ticketless.app.R

/**
 * The map's menu bar: the saved stops, the journey planner (when [state] shows it) and the map
 * layers, each an icon button, labelled when [state] shows labels.
 */
@Composable
fun MapMenu(
    state: MenuState,
    onSavedTapped: () -> Any?,
    onPlanTapped: () -> Any?,
    onLayersTapped: () -> Any?,
) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MapMenuBarButton(R.drawable.ic_ticketless_transit_saved, R.string.search_tab_saved, state.showLabels, onSavedTapped)
        // Without showPlanner the row holds just the saved and layers buttons.
        if (state.showPlanner) {
            MapMenuBarButton(R.drawable.ic_ticketless_transit_walking, R.string.tip_journey_plan_title, state.showLabels, onPlanTapped)
        }
        MapMenuBarButton(R.drawable.ic_map_layer_vehicles, R.string.map_settings_title, state.showLabels, onLayersTapped)
    }
}

@Composable
private fun MapMenuBarButton(icon: Int, label: Int, showLabel: Boolean, onClick: () -> Any?) {
    // Wrapping onClick in a lambda discards its Any? result, since TextButton wants a Unit
    // callback.
    TextButton(onClick = { onClick() }) {
        // Hidden labels move the label into the icon's content description, so the button keeps an
        // accessible name; the 4 dp end padding only separates the icon from visible text.
        Icon(
            painterResource(icon),
            contentDescription = if (showLabel) null else stringResource(label),
            modifier = Modifier.padding(end = if (showLabel) 4.dp else 0.dp),
        )
        if (showLabel) {
            Text(stringResource(label))
        }
    }
}
