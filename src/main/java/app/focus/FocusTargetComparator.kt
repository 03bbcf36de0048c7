/*
 * Orders focus targets so that those passing canTakeFocus come before those that don't, and orders
 * two such targets by where their layout nodes sit in the tree. For that case it builds each
 * node's ancestor chain from the root down and compares placeOrder at the first depth where the
 * two chains split.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import focussearch.canTakeFocus
import nodes.layoutNodeOf

internal object FocusTargetComparator : Comparator<FocusTargetNode> {

    override fun compare(a: FocusTargetNode?, b: FocusTargetNode?): Int {
        // Null arguments are rejected with IllegalArgumentException instead of being ordered.
        val node1 = a ?: throw IllegalArgumentException("compare requires non-null focus targets")
        val node2 = b ?: throw IllegalArgumentException("compare requires non-null focus targets")
        return when {
            // Both can take focus, compare their ancestor hierarchies.
            canTakeFocus(node1) && canTakeFocus(node2) -> {
                val layoutNode1 = layoutNodeOf(node1)
                val layoutNode2 = layoutNodeOf(node2)
                // Two targets on the same layout node compare equal.
                if (layoutNode1 == layoutNode2) {
                    0
                } else {
                    // Collect the ancestors of each layout node, root first.
                    var path1 = arrayOfNulls<LayoutNode>(16)
                    var size1 = 0
                    var current1: LayoutNode? = layoutNode1
                    while (current1 != null) {
                        // Doubles the buffer when it is full; each ancestor is then put at index 0
                        // after the earlier entries shift right by one, so the finished array runs
                        // from the root down to the node itself.
                        if (path1.size < size1 + 1) {
                            path1 = path1.copyOf(maxOf(size1 + 1, path1.size * 2))
                        }
                        if (size1 != 0) {
                            path1.copyInto(path1, 1, 0, size1)
                        }
                        path1[0] = current1
                        size1++
                        current1 = current1.parent
                    }
                    var path2 = arrayOfNulls<LayoutNode>(16)
                    var size2 = 0
                    var current2: LayoutNode? = layoutNode2
                    while (current2 != null) {
                        if (path2.size < size2 + 1) {
                            path2 = path2.copyOf(maxOf(size2 + 1, path2.size * 2))
                        }
                        if (size2 != 0) {
                            path2.copyInto(path2, 1, 0, size2)
                        }
                        path2[0] = current2
                        size2++
                        current2 = current2.parent
                    }
                    // Walks only as deep as the shorter chain; for example, chains [root, A, B]
                    // and [root, C] first differ at depth 1, so the result is A.placeOrder
                    // compared with C.placeOrder.
                    val lastIndex = minOf(size1 - 1, size2 - 1)
                    for (depth in 0..lastIndex) {
                        if (path1[depth] != path2[depth]) {
                            return path1[depth]!!.placeOrder.compareTo(path2[depth]!!.placeOrder)
                        }
                    }
                    // Reached when every depth up to the shorter chain's length holds the same
                    // node in both chains.
                    throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
                }
            }

            // a can take focus, so it comes before b.
            canTakeFocus(node1) -> -1

            // b can take focus, so it comes before a.
            canTakeFocus(node2) -> 1

            // Neither can take focus
            else -> 0
        }
    }
}
