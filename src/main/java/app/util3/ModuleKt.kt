@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.util3

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import app.util2.GaloisFieldUtil
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import kotlin.reflect.KClass

/**
 * Binds the definition to an additional type and registers it under that type's key.
 */
@OptIn(KoinInternalApi::class)
fun KoinDefinition<*>.bindDefinition(kClass: KClass<*>) {
    val factory = this.factory

    // 1. Append the binding to the definition
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + kClass

    // 2. Build the key for the bound type from the definition
    val key = GaloisFieldUtil.instanceKey(
        kClass,
        factory.beanDefinition.qualifier,
        factory.beanDefinition.scopeQualifier
    )

    // 3. Register with the pre-calculated key
    this.module.saveMapping(key, factory)
}

fun FocusTargetNode.searchBeyondBounds(
    direction: Int,
    visitor: (Any) -> Any?
): Any? {
    val node = this.node
    // The node must be attached before its ancestors are walked.
    if (!node.isAttached) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }

    // Find the nearest ancestor focus target, walking up the layout nodes
    var current: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    var ancestor: FocusTargetNode? = null
    search@ while (layoutNode != null) {
        // The head is tested first, so layout nodes without bit 0x400 are skipped without visiting each
        // of their nodes.
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is FocusTargetNode) {
                            ancestor = candidate
                            break@search
                        }
                        if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                            // Look through the delegates of a delegating node
                            var delegate: Modifier.Node? = candidate.delegate
                            // The first matching delegate replaces the candidate directly. The
                            // stack, starting at 16 slots, is allocated only once a second match
                            // turns up.
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector<Modifier.Node>(16)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, the loop goes on with that
                            // delegate in place and takes nothing from the stack.
                            if (count == 1) continue
                        }
                        candidate = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.lastIndex)
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        // After the chain runs out, the walk moves to the parent layout node and resumes from its
        // tail node.
        current = layoutNode?.nodes?.tail
    }

    // Only the outermost focus target sharing a beyond bounds layout performs the search
    if (ancestor != null) {
        val local = ModifierLocalBeyondBoundsLayout
        if (with(ancestor) { local.current } == local.current) {
            return null
        }
    }

    var result: Any? = null
    val parent = ModifierLocalBeyondBoundsLayout.current
    if (parent != null) {
        // Directions 1 and 2 map to each other, 3 to 6 pass through unchanged, and anything else
        // throws.
        val layoutDirection = when {
            direction == 5 -> BeyondBoundsLayout.LayoutDirection.Above
            direction == 6 -> BeyondBoundsLayout.LayoutDirection.Below
            direction == 3 -> BeyondBoundsLayout.LayoutDirection.Left
            direction == 4 -> BeyondBoundsLayout.LayoutDirection.Right
            direction == 1 -> BeyondBoundsLayout.LayoutDirection.After
            direction == 2 -> BeyondBoundsLayout.LayoutDirection.Before
            else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
        }

        // Grow the interval one item at a time until the visitor finds something
        result = parent.layout(layoutDirection, visitor)
    }
    return result
}
