package app.util3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The icon button as its restart lambda (app.ui.component.IconButtonContent) calls it: with the
 * composer and the changed/default flags handed over explicitly. Kotlin source can't hand a
 * composer to a composable, so IconButtonComposer (Java) calls [IconButtonBody] by its compiled
 * signature.
 */
fun IconButton(
    modifier: Modifier,
    icon: Painter,
    text: String,
    contentDescription: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int
) = IconButtonComposer.call(modifier, icon, text, contentDescription, enabled, onClick, composer, changed, default)

/** A text button led by [icon] ([contentDescription] for accessibility) and labelled [text]. */
@Composable
fun IconButtonBody(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String,
    contentDescription: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(icon, contentDescription)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
