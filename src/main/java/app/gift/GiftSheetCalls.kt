package app.gift

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * The Compose calls of the gift search sheet (GiftSearchSheetContent, Java) whose parameters or
 * results are value classes (Dp, DpOffset): their JVM names are mangled (`Modifier.width-3ABfNKs`,
 * `Density.toDp-u2uoSUM`, `DropdownMenu-4kj-_NE`) and Java can't name them, so here they take and
 * give plain floats.
 */
object GiftSheetCalls {

    /** [px] pixels in dp, through [density] (Density.toDp), as the dp value. */
    @JvmStatic
    fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

    /** Modifier.width of [width] dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /**
     * The suggestions popup's properties: not focusable, so the e-mail field keeps the focus and
     * the keyboard while it shows (PopupProperties(focusable = false), the others as their defaults).
     */
    @JvmStatic
    fun nonFocusablePopup(): PopupProperties = PopupProperties(focusable = false)
}

/**
 * Material's DropdownMenu at its default offset and scroll state, for Java: [onDismissRequest] is
 * any no-argument function, [content] the menu's composable content (`@Composable ColumnScope.() -> Unit`).
 */
@Composable
fun GiftDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Any?,
    modifier: Modifier,
    properties: PopupProperties,
    content: Any,
) {
    @Suppress("UNCHECKED_CAST")
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismissRequest() },
        modifier = modifier,
        properties = properties,
        content = content as @Composable ColumnScope.() -> Unit,
    )
}
