/*
 * Builds the map layers panel from a ViewState. It shows vehicle and vehicle-label checkboxes only
 * when vehicle options are on, then a transit stops checkbox. Sections follow, separated by
 * spacers and dividers. Each checkbox forwards its change through onAction using a
 * PreferenceToggleLambda built with 0, 1 or 3. LayerOptionsContent draws the filters section with
 * kind 0 and the preferences section with kind 1. The last section reuses ComposeContentLambda
 * kind 0.
 */
package app.dispatch4

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.BinaryFunction
import app.callbacks.ContentSlot
import app.maps.IconProvider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.util2.getString
import app.util2.SettingsComposables
import androidx.compose.foundation.layout.Spacer
import app.map.StopFilter
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import app.viewmodels.ViewState
import app.util2.DrawableResources
import app.util2.SerialUtils

/**
 * onSelect goes to the filters section, while navigator and onSecondaryAction go to the
 * preferences section. onDismiss becomes the checkbox callback of the last section.
 */
class MapLayersContent(
    val options: ViewState,
    val onAction: BinaryFunction<Any?, Any?, Any?>,
    val onSelect: (StopFilter) -> Unit,
    val navigator: IconProvider,
    val onSecondaryAction: (CustomLocationFiltersUseCase.Filter) -> Unit,
    val onDismiss: (Boolean) -> Unit,
) : ContentSlot {

    @Composable
    override fun invoke(scope: Any) {
        // When showVehicleOptions is false, both vehicle rows are skipped and the panel starts at
        // the transit stops row.
        if (options.showVehicleOptions) {
            val icon = painterResource(2131231220)
            val label = getString(2132017518)
            // remember keyed on onAction keeps one toggle object across recompositions and
            // rebuilds it only when onAction changes. The values 0, 1 and 3 give each row its own
            // instance.
            val onVehicles =
                remember(onAction) { PreferenceToggleLambda(onAction, 0) }
            SettingsComposables.showIconCheckboxRow(
                drawablePainter = icon,
                label = label,
                checked = options.vehiclesEnabled,
                onCheckChange = onVehicles
            )

            // The labels row is shifted 32 dp from the start and receives vehiclesEnabled as its
            // indented flag, so it tracks the vehicles checkbox above it.
            val indentModifier = Modifier.padding(start = 32.dp)
            val icon1 = painterResource(2131231219)
            val label1 = getString(2132017517)
            val onLabels =
                remember(onAction) { PreferenceToggleLambda(onAction, 1) }
            SettingsComposables.showIconCheckboxRow(
                modifier = indentModifier,
                drawablePainter = icon1,
                label = label1,
                checked = options.vehicleLabelsEnabled,
                indented = options.vehiclesEnabled,
                onCheckChange = onLabels
            )
        }

        val icon2 = painterResource(2131231181)
        val label2 = getString(2132017513)
        val onTransit =
            remember(onAction) { PreferenceToggleLambda(onAction, 3) }
        SettingsComposables.showIconCheckboxRow(
            drawablePainter = icon2,
            label = label2,
            checked = options.transitStopsEnabled,
            onCheckChange = onTransit
        )
        // The 8 dp and 16 dp modifiers are reused for every gap below: 8 dp before each divider
        // and 16 dp after it.
        val spaceModifier = Modifier.height(8.dp)
        Spacer(spaceModifier)
        Divider(color = colorResource(2131100494), thickness = 1.dp)
        val filtersModifier = Modifier.height(16.dp)
        Spacer(filtersModifier)
        // Unlike the checkbox toggles, the section content objects are not remembered and are
        // rebuilt on every recomposition.
        val filters =
            LayerOptionsContent(options, onAction, onSelect, 0)
        SettingsComposables.section(
            modifier = null,
            title = getString(2132017515),
            content = filters
        )
        Spacer(spaceModifier)

        // With no filter preferences, this divider and section are skipped, which leaves two 8 dp
        // spacers in a row before the final divider.
        if (options.filterPreferences.isNotEmpty()) {
            Divider(color = colorResource(2131100494), thickness = 1.dp)
            Spacer(filtersModifier)
            val preferences = (
                LayerOptionsContent(
                    options,
                    navigator,
                    onSecondaryAction,
                    1
                )
            )
            SettingsComposables.section(
                modifier = null,
                title = getString(2132017510),
                content = preferences
            )
        }

        Spacer(spaceModifier)
        Divider(color = colorResource(2131100494), thickness = 1.dp)
        Spacer(filtersModifier)
        // Because kind 0 reads showMapMenuLabels, options must be this ViewState. onDismiss
        // receives the checkbox's new Boolean.
        val more = (
            ComposeContentLambda(
                payload = options,
                kind = 0,
                callback = onDismiss
            )
        )
        SettingsComposables.section(
            modifier = null,
            title = getString(2132017509),
            content = more
        )
    }
}
