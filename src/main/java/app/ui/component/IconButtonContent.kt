/*
 * Captures the arguments of one IconButton call so the call can be replayed as a (Composer, Int)
 * lambda.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.util3.IconButton

/** Calls [IconButton] again with the captured arguments when its scope is recomposed. */
class IconButtonContent(
    private val modifier: Modifier,
    private val icon: Painter,
    private val text: String,
    private val contentDescription: String?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. changed is passed with its lowest bit set and run through
     * updateChangedFlags, while default is passed unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        IconButton(
            modifier,
            icon,
            text,
            contentDescription,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
