/*
 * Defines ContactItem, whose whole row, not just the icon or the text, answers taps, with its text
 * styles taken from the current MaterialTheme.
 */
package app.util3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A clickable row: an icon, then a title over a subtitle.
 */
@Composable
fun ContactItem(
    modifier: Modifier,
    icon: Painter,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // clickable comes before the caller's modifier, so any padding or size that modifier adds lies
    // inside the tap and ripple area.
    Row(
        modifier = Modifier.clickable(onClick = onClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null description, accessibility services do not announce the icon, so the two
        // texts carry the meaning.
        Icon(painter = icon, contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(title, style = MaterialTheme.typography.body1)
            Text(subtitle, style = MaterialTheme.typography.body2)
        }
    }
}
