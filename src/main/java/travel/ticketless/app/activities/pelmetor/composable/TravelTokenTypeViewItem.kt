/*
 * Draws one registrable travel token type as a full-width text row, and tapping anywhere on the
 * row calls onTokenSelected.
 */
package travel.ticketless.app.activities.pelmetor.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.callbacks.TravelTokenTypeItem
import theme.bodyTextStyle
import travel.nornerio.app.R

/** One token type the user can register: its name, the whole row tappable. */
@Composable
fun TravelTokenTypeViewItem(token: Any, onTokenSelected: () -> Unit) {
    // token must be a TravelTokenTypeItem, or the cast throws ClassCastException; clickable comes
    // before padding, so the 16dp and 12dp insets also take taps and show the ripple.
    Text(
        text = (token as TravelTokenTypeItem).name,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onTokenSelected)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = colorResource(id = R.color.backgroundTextColor),
        style = bodyTextStyle()
    )
}
