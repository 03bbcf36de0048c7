/*
 * Draws a checkbox with a text label beside it in one row. The caller owns the checked state: each
 * tap is passed to onCheckedChange, and the box changes only when the caller passes the new value
 * back as checked.
 */
package checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import travel.nornerio.app.R

/** A checkbox with its label beside it; [text] defaults to the gift recipient consent. */
@Composable
fun CheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String = stringResource(R.string.gift_recipient_consent),
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        // Only the box reacts to taps, because the label has no click handler.
        Text(text = text, modifier = Modifier.padding(start = 8.dp))
    }
}
