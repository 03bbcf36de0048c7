/*
 * Searches a layout node's modifier chain, delegates included, for semantics holders: either the
 * first holder, used to build a SemanticsNode, or the first holder that merges its descendants. It
 * also walks up parents with a predicate. Both searches share one loop: an outer walk along
 * head.child, and for each node carrying kind bit 8 an inner depth-first walk through its
 * delegates. That inner walk uses an ArrayVector as a stack, made only when needed. The
 * suppressions let these public functions reach Compose internals such as LayoutNode.nodes and the
 * kind sets of Modifier.Node. A helper packs two floats into one Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package app.util3

import androidx.compose.ui.geometry.Offset
import modifiers.NodeDelegator
import modifiers.firstDelegate
import modifiers.SemanticsHolder
import modifiers.mergesDescendants
import modifiers.popNode
import vectors.ArrayVector

/**
 * Packs two floats into a Long, the first one in the high 32 bits.
 */
fun packFloatPair(val1: Float, val2: Float): Long {
    val v1 = val1.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends, so a second float with its sign bit set
    // would otherwise fill the high 32 bits with ones and overwrite the first float. For example,
    // -1f has raw bits 0xBF800000; toLong gives 0xFFFFFFFFBF800000, and the mask turns it into
    // 0x00000000BF800000.
    val v2 = val2.toRawBits().toLong() and 0xFFFFFFFF

    return v1 or v2
}

fun androidx.compose.ui.node.LayoutNode.createSemanticsNode(
    includeReplacedSemantics: Boolean
): androidx.compose.ui.semantics.SemanticsNode {
    var head: androidx.compose.ui.Modifier.Node? = this.nodes.head as androidx.compose.ui.Modifier.Node
    var found: androidx.compose.ui.Modifier.Node? = null
    // Kind bit 8 marks the nodes searched, including their delegates, for a semantics holder
    if ((head.aggregateChildKindSet and 8) != 0) {
        search@ while (head != null) {
            if ((head.kindSet and 8) != 0) {
                var current: androidx.compose.ui.Modifier.Node? = head
                // The stack is created only when a node has two or more matching delegates, so a
                // chain of single matching delegates never allocates one.
                var stack: ArrayVector<androidx.compose.ui.Modifier.Node>? = null
                while (current != null) {
                    if (current is SemanticsHolder) {
                        found = current
                        break@search
                    }
                    // Example: a delegator with delegates A and C carrying bit 8, and B without
                    // it. A is the first match, so current becomes A. At C, A is pushed, current
                    // is cleared and C is pushed. Since count is 2, the walk does not continue
                    // straight into A; it takes the next node from popNode.
                    if ((current.kindSet and 8) != 0 && current is NodeDelegator) {
                        var delegate = current.firstDelegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = ArrayVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        // With exactly one matching delegate, current already points at it, so the
                        // loop continues without popping. With none or several, the next node
                        // comes from popNode, and the inner walk ends once that yields null.
                        if (count == 1) {
                            continue
                        }
                    }
                    current = popNode(stack)
                }
            }
            // The aggregate set covers this node and every later node in the chain, so once bit 8
            // is missing nothing ahead can match and the walk stops.
            if ((head.aggregateChildKindSet and 8) == 0) {
                break
            }
            head = head.child
        }
    }
    // Requires that the chain holds a semantics holder and that collapsedSemantics is set; if
    // either is missing, !! throws NullPointerException.
    val semanticsNode = found!!.node
    val unmergedConfig = collapsedSemantics!!
    return androidx.compose.ui.semantics.SemanticsNode(
        semanticsNode,
        includeReplacedSemantics,
        this,
        unmergedConfig
    )
}

/**
 * The walk starts at the parent, so this node itself is never tested. It returns the nearest
 * ancestor the selector accepts, or null after passing the root.
 */
inline fun androidx.compose.ui.node.LayoutNode.findAncestor(
    selector: (androidx.compose.ui.node.LayoutNode) -> Boolean
): androidx.compose.ui.node.LayoutNode? {
    var currentParent = parent
    while (currentParent != null) {
        if (selector(currentParent)) return currentParent
        currentParent = currentParent.parent
    }
    return null
}

/**
 * Returns the first semantics holder in the node chain, including delegates, that merges the
 * semantics of its descendants.
 */
fun androidx.compose.ui.node.LayoutNode.findMergingSemanticsNode(): SemanticsHolder? {
    var head: androidx.compose.ui.Modifier.Node? = this.nodes.head as androidx.compose.ui.Modifier.Node
    var found: SemanticsHolder? = null
    if ((head.aggregateChildKindSet and 8) != 0) {
        search@ while (head != null) {
            if ((head.kindSet and 8) != 0) {
                var current: androidx.compose.ui.Modifier.Node? = head
                var stack: ArrayVector<androidx.compose.ui.Modifier.Node>? = null
                while (current != null) {
                    // Unlike createSemanticsNode, a holder that does not merge descendants is
                    // passed over without searching its delegates, because the delegate walk sits
                    // in the else branch. The search then goes on, and the result is null when no
                    // merging holder exists.
                    if (current is SemanticsHolder) {
                        if (current.mergesDescendants()) {
                            found = current
                            break@search
                        }
                    } else if ((current.kindSet and 8) != 0 && current is NodeDelegator) {
                        var delegate = current.firstDelegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = ArrayVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = popNode(stack)
                }
            }
            if ((head.aggregateChildKindSet and 8) == 0) {
                break
            }
            head = head.child
        }
    }
    return found
}

/**
 * Returns true if this [Offset] is specified, that is not [Offset.Unspecified].
 */
fun Offset.isUnspecifiedOffset(): Boolean = this != Offset.Unspecified
