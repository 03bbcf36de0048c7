package links

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.screens.CustomLinkItem

/**
 * A journey leg's custom links, one button each (icon and label) in a row that scrolls sideways;
 * a tap hands the link's id (its url) to [onClick]. No links draw nothing.
 */
@Composable
fun CustomLinkRow(items: List<CustomLinkItem>, onClick: (String) -> Unit) {
    if (items.isEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { item ->
            OutlinedButton(onClick = { onClick(item.id) }) {
                item.icon?.let { icon ->
                    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(4.dp))
                }
                Text(item.label)
            }
        }
    }
}
