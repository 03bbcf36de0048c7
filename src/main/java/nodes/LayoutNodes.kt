@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package nodes

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

/** The layout node [node] is attached to (Compose's requireLayoutNode: throws when it has none). */
internal fun layoutNodeOf(node: DelegatableNode): LayoutNode = node.requireLayoutNode()
