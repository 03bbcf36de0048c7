/*
 * Defers a single call to showIconCheckboxRow until a composer is available, passing the composer
 * from the first argument and ignoring the second. The captured arguments are forwarded unchanged,
 * except that the changed flags get their lowest bit set and are run through updateChangedFlags.
 */
package app.dispatch4

import androidx.compose.ui.graphics.painter.Painter
import app.compose.ComposeUtils
import app.compose.Composer
import app.functions.BinaryFunction
import androidx.compose.ui.Modifier
import app.util2.SettingsComposables

class FilterChipContent(
    val modifier: Modifier?,
    val icon: Painter,
    val name: String,
    val enabled: Boolean,
    val selected: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : BinaryFunction<Any?, Any?, Any?> {
    /**
     * The composer must arrive as the first argument; the cast fails otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        SettingsComposables.showIconCheckboxRow(
            modifier = modifier,
            icon = icon,
            name = name,
            enabled = enabled,
            selected = selected,
            onCheckedChange = onCheckedChange,
            composer = p1 as Composer,
            changedFlags = ComposeUtils.updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
        return Unit
    }
}
