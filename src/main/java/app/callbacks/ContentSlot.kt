package app.callbacks

import androidx.compose.runtime.Composable

/**
 * A piece of composable content that the merged content classes stand for (ComposeContentLambda,
 * MapLayersContent): drawn with the scope it is placed in (a BoxScope, a ColumnScope, or Unit).
 */
interface ContentSlot {
    @Composable
    fun invoke(scope: Any)
}
