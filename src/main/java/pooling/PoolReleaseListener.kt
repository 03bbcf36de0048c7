package pooling

import androidx.compose.ui.platform.AbstractComposeView
import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The pooling-container listener a Compose view registers: releasing it from the pool disposes the
 * view's composition.
 */
class PoolReleaseListener(val owner: AbstractComposeView) : PoolingContainerListener {

    override fun onRelease() {
        owner.disposeComposition()
    }
}
