/*
 * Composable lambda that forwards the captured enabled and selected values and the click handler
 * to ButtonComposable.content, using the composer passed as p1.
 */
package app.ui.quantity

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.util2.ButtonComposable
import kotlin.Function0
import kotlin.Function2

class QuantityButtonContent(private val enabled: Boolean, private val selected: Boolean, private val onClick: Function0<Any?>, private val changedFlags: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer
        // p2 is ignored.
        ButtonComposable.content(enabled, selected, onClick, c, updateChangedFlags(changedFlags or 1))
        return Unit
    }
}
