package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The frame the fragments' Compose screens are drawn in. */
object AppUiKt {

    /**
     * Draws [content] on the Material theme's surface, over [modifier] (none: the plain Modifier).
     * Guess: the frame's own code is not in the tree; a themed surface is its plainest reading.
     */
    @Composable
    @JvmStatic
    fun ScaffoldComposable(modifier: Modifier?, content: ComposableLambda) {
        MaterialTheme {
            Surface(modifier ?: Modifier) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
