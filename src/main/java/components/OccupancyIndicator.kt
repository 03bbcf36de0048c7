package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Holds an occupancy indicator's [content], dimmed to half when [disabled] (as occupancyLevel is). */
@Composable
fun occupancyIndicator(modifier: Modifier, disabled: Boolean, content: @Composable () -> Unit) {
    Box(if (disabled) modifier.alpha(0.5f) else modifier) {
        content()
    }
}

/**
 * [occupancyIndicator] as its restart lambda (ralvalix.MixedScreenLambda) calls it: with the
 * compiled content lambda, the composer and the changed flags handed over explicitly, through
 * app.compose.RestartCalls (Java), which hands the composer on.
 */
fun occupancyIndicator(
    modifier: Modifier,
    disabled: Boolean,
    content: ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val call: @Composable () -> Unit = {
        occupancyIndicator(modifier, disabled) { app.compose.RestartCalls.content(content, currentComposer, 0) }
    }
    app.compose.RestartCalls.content(call, composer, changed)
}
