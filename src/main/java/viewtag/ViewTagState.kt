package viewtag

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * What a view keeps under its viewTagState tag: the pooling-container listeners registered on it,
 * released last registered first.
 */
class ViewTagState {

    val runningAnimations = ArrayList<PoolingContainerListener>()
}
