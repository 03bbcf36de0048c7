@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import androidx.compose.ui.layout.rootLookaheadDelegate
import node.ModifierNode

/** The lookahead pass of the root of this node's lookahead tree. */
fun ModifierNode.findRoot(): ModifierNode = ModifierNode(delegate.rootLookaheadDelegate)
