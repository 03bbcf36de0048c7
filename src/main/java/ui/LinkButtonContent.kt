package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A text button with an icon: [icon] before [text] (after it when [iconAtEnd]), both in [color]
 * (a packed Compose colour), [spacing] dp apart; a click runs [onClick].
 */
@Composable
fun LinkIconTextButton(
    modifier: Modifier,
    text: String,
    icon: Painter,
    iconAtEnd: Boolean,
    color: Long,
    style: TextStyle?,
    spacing: Float,
    onClick: () -> Unit,
) {
    val tint = Color(color.toULong())
    TextButton(onClick = onClick, modifier = modifier) {
        if (!iconAtEnd) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp).align(Alignment.CenterVertically), tint = tint)
            Spacer(Modifier.width(spacing.dp))
        }
        Text(text, color = tint, style = style ?: TextStyle.Default)
        if (iconAtEnd) {
            Spacer(Modifier.width(spacing.dp))
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp).align(Alignment.CenterVertically), tint = tint)
        }
    }
}

/** Material's Icon with its tint as a packed Compose colour (for Java callers, which can't pass a Color). */
@Composable
fun TintedIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
