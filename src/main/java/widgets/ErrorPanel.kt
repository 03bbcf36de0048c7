package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorModel

/** An error in place of a screen's content, as its error mapper describes it ([title]), with a retry. */
@Composable
fun ErrorPanel(title: ErrorModel, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    ErrorMessagesCompose(errorMessage = title, onRetry = onRetry, modifier = modifier)
}
