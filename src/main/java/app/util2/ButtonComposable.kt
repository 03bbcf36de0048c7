package app.util2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import travel.nornerio.app.R

/**
 * The quantity stepper's button, called by its restart lambda with the composer and changed flags
 * explicit. A Kotlin function can't hand a composer to a composable, so ButtonComposer (Java) calls
 * [QuantityButton] by its compiled signature.
 */
object ButtonComposable {
    fun content(enabled: Boolean, selected: Boolean, onClick: Function0<Any?>, composer: Composer, changed: Int) =
        ButtonComposer.call(enabled, selected, onClick, composer, changed)
}

/**
 * A quantity button: its icon shows whether it can be pressed; [selected] is the state it reports
 * for accessibility. Taps run [onClick] while [enabled].
 */
@Composable
fun QuantityButton(enabled: Boolean, selected: Boolean, onClick: Function0<Any?>) {
    IconButton(
        onClick = { onClick() },
        modifier = Modifier.semantics { this.selected = selected },
        enabled = enabled
    ) {
        Icon(
            painterResource(if (enabled) R.drawable.ic_quantity_button_enabled else R.drawable.ic_quantity_button_disabled),
            null
        )
    }
}
