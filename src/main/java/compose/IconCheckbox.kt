/*
 * Captures the arguments of an icon switch row so that the row can be drawn later through a
 * two-argument function call.
 */
package compose

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.util2.Gf128Utils
import functions.BinaryFunction

class IconCheckbox(
    private val modifier: Modifier,
    private val icon: Painter,
    private val name: String,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changed: Int
) : BinaryFunction<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer or the cast throws; p2 is ignored, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // recomposes the row, marking the stored change flags as forced
        Gf128Utils.IconSwitchRow(modifier, icon, name, checked, enabled, onCheckedChange,
            p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
