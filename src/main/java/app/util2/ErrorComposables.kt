package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.Composer
import app.compose.util.ComposeUtils
import app.error.ErrorModel
import widgets.ErrorMessagesCompose

/** An error in place of content: [model]'s icon, title and body (its button does nothing). */
@Composable
fun ErrorView(model: ErrorModel, modifier: Modifier = Modifier) {
    ErrorMessagesCompose(errorMessage = model, onRetry = {}, modifier = modifier)
}

object ErrorComposables {
    /** An error card: [error]'s icon, title and body, its button running [action]. */
    @Composable
    fun ErrorCard(modifier: Modifier = Modifier, error: ErrorModel, action: () -> Unit) {
        ErrorMessagesCompose(errorMessage = error, onRetry = action, modifier = modifier)
    }

    /**
     * [ErrorCard] as compiled restart lambdas call it: with the [composer] and its changed flags;
     * bit 0 of [defaults] marks [modifier] as left to its default.
     */
    @JvmStatic
    @JvmName("ErrorCardWithComposer")
    fun ErrorCard(modifier: Modifier?, error: ErrorModel, action: () -> Any?, composer: Composer, changed: Int, defaults: Int) {
        val cardModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = { ErrorCard(cardModifier, error) { action() } }
        ComposeUtils.rememberComposableLambda(composer, 0x45c2a1, body).invoke(composer, changed)
    }
}
