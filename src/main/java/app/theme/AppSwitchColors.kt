package app.theme

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/** The colours of the settings switches: the thumb and track of a switch that is on take the link colour. */
object AppSwitchColors {
    @Composable
    fun colors(): SwitchColors = colorResource(id = 2131100643).let { accent ->
        SwitchDefaults.colors(checkedThumbColor = accent, checkedTrackColor = accent)
    }
}

/** The settings switches' colours: [AppSwitchColors.colors]. */
@Composable
fun appSwitchColors(): SwitchColors = AppSwitchColors.colors()
