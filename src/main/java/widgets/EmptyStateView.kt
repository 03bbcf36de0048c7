/*
 * Draws a full-size column that centres an icon, a title and a body line, with 8 dp gaps inside 24
 * dp of padding.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.bodyTextStyle
import theme.itemTextStyle

/** An empty list's placeholder: an icon, a title and a line of text, centred. */
@Composable
fun EmptyStateView(
    icon: Painter,
    title: String,
    body: String,
    modifier: Modifier = Modifier
) {
    // spacedBy with CenterVertically both spaces the items and centres the group, so extra height
    // falls evenly above and below it.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, so its null content description leaves the title and body to
        // describe the state.
        Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp))
        Text(title, style = bodyTextStyle(), textAlign = TextAlign.Center)
        Text(body, style = itemTextStyle(), textAlign = TextAlign.Center)
    }
}
