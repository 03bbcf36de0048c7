package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import typography.bodyStyle

/**
 * A screen's content for its current [state] (a ScreenModel's state value): the state as text; a tap
 * reports the state shown as the action to [onAction]. Guess: nothing in the app says more of what
 * the screen shows.
 */
@Composable
fun ScreenContent(state: Any?, onAction: (Any?) -> Unit) {
    Text(
        text = state?.toString().orEmpty(),
        style = bodyStyle(),
        modifier = Modifier.clickable { onAction(state) }.padding(16.dp),
    )
}
