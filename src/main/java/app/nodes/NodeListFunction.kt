package app.nodes

import app.journey.nodelist.LanveNoViewModel2
import app.journey.nodelist.NodeListData
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 23 (the planner's origin panel; [owner] its view model): each value of the view model's
 * node source redraws the panel's state from [nodes], the origin's inputs (the origin panel may
 * offer to update the current location).
 */
class NodeListFunction(
    private val owner: LanveNoViewModel2,
    private val kind: Int,
    private val nodes: NodeListData,
) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        23 -> owner.nodeState(nodes, true)
        else -> throw IllegalStateException("NodeListFunction kind $kind")
    }
}
