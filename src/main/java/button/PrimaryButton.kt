package button

import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import travel.nornerio.app.R

/** The screen's main action button; [text] defaults to "Send". Disabled buttons ignore clicks. */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    text: String = stringResource(R.string.button_send),
) {
    Button(onClick = onClick, modifier = modifier.height(48.dp), enabled = enabled) {
        Text(text = text)
    }
}
