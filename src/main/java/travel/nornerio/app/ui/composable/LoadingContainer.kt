/*
 * Stacks the content and, while loading, a centred circular progress indicator in one box that
 * fills the given modifier's space.
 */
package travel.nornerio.app.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The [content], with a progress indicator over it while [isLoading]. */
@Composable
fun LoadingContainer(isLoading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier.fillMaxSize()) {
        // Emitted before the indicator, so the indicator draws on top of it.
        content()
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
