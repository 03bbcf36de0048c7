/*
 * Shows a fixed string resource as a text label in the shared body style; invoke must run inside a
 * composition.
 */
package app.nornerio.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import vision.TextStyles

class NornerioButtonSecondary {
    // String resource shown as the button label.
    val textRes = 2132017737

    @Composable
    fun invoke() {
        Text(
            text = stringResource(textRes),
            style = TextStyles.bodyStyle(),
        )
    }
}
