/*
 * Draws the content in a box that fills the modifier's space and, while refreshing, stacks a
 * circular progress indicator at its top centre, pushed down by the caller's offset.
 */
package travel.nornerio.app.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [content] filling [modifier]'s box, with a progress indicator [indicatorOffset] dp below its top while [refreshing]. */
@Composable
fun RefreshLayoutContent(
    modifier: Modifier,
    refreshing: Boolean,
    indicatorOffset: Int,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        content()
        if (refreshing) {
            // The indicator sits 16 dp plus the offset below the top: an offset of 0 gives 16 dp,
            // and 8 gives 24 dp.
            CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(top = (16 + indicatorOffset).dp))
        }
    }
}
