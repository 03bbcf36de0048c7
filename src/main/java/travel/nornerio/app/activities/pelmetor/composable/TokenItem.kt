/*
 * Draws one token card for a list that is not being reordered. The card is a rounded, slightly
 * raised surface at least 72dp tall; a tap on it hands the token to the caller, and
 * TokenItemLambda draws the row inside.
 */
package travel.nornerio.app.activities.pelmetor.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

/** A token row of the list not being reordered: the token's card, a tap on it going to [onTokenClick]. */
@Composable
fun Item(modifier: Modifier, content: TravelToken, onTokenClick: (TravelToken) -> Unit) {
    // clickable comes after the sizing modifiers, so the tap area covers the full width and any
    // extra height the 72dp minimum adds.
    Surface(
        modifier = modifier.fillMaxWidth().heightIn(min = 72.dp).clickable { onTokenClick(content) },
        shape = RoundedCornerShape(4.dp),
        color = colorResource(2131100629),
        elevation = 1.dp
    ) {
        // The Surface's clickable already takes taps for the whole card, so this row only draws
        // the picture, the name (or default name) and the description.
        TokenItemLambda(content, onTokenClick)
    }
}
