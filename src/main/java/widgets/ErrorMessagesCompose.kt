/*
 * Renders an ErrorModel as a centred column of icon, optional title, body and optional retry
 * button; an absent part is dropped rather than left as blank space.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.error.ErrorModel
import theme.bodyTextStyle
import theme.itemTextStyle

/**
 * An error as a screen shows it: the model's icon, its title when it has one, its body, and its
 * button, which retries, when it has one.
 */
@Composable
fun ErrorMessagesCompose(
    errorMessage: ErrorModel,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // iconRes is not optional: it is resolved on every composition.
        Icon(painterResource(errorMessage.iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
        // A null titleRes skips the title, so the body sits directly under the icon.
        errorMessage.titleRes?.let {
            Text(stringResource(it), style = bodyTextStyle(), textAlign = TextAlign.Center)
        }
        Text(stringResource(errorMessage.bodyRes), style = itemTextStyle(), textAlign = TextAlign.Center)
        // A null buttonRes means no retry is offered, and onRetry is never called from here.
        errorMessage.buttonRes?.let {
            // The button only calls onRetry; what retrying does is up to the caller.
            TextButton(onClick = onRetry) { Text(stringResource(it)) }
        }
    }
}
