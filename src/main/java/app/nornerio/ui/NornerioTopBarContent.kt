/*
 * Draws a screen header as a Column that stacks an optional status-bar spacer above a flat
 * TopAppBar. The bar shows title and has a back button that calls onBackClick, and invoke must run
 * inside a composition.
 */
package app.nornerio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

class NornerioTopBarContent(
    val title: String,
    val applyStatusBarPadding: Boolean,
    val onBackClick: () -> Unit,
) {

    @Composable
    fun invoke() {
        Column {
            // With the flag off, the spacer gets the bare Modifier, which gives it zero size, so
            // the bar sits at the very top of the Column.
            val modifier = if (applyStatusBarPadding) {
                Modifier.statusBarsPadding()
            } else {
                Modifier.Companion
            }

            // Reserves the status bar height above the bar when requested.
            Spacer(modifier = modifier)
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = { travel.nornerio.app.theme.components.NavigationBackButton(onBackClick) },
                backgroundColor = colorResource(2131100629),
                elevation = 0.dp,
            )
        }
    }
}
