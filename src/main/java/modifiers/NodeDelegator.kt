@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modifiers

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode

/** A modifier node that delegates to other nodes (Compose UI's DelegatingNode). */
typealias NodeDelegator = DelegatingNode

/** The first node of the delegate chain, whose further delegates follow through their child links. */
val NodeDelegator.firstDelegate: Modifier.Node?
    get() = this.delegate

/** Takes the last node pushed on the search stack; null when there is no stack or it is empty. */
fun popNode(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
    if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
