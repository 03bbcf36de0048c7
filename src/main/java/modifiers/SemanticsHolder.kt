package modifiers

import androidx.compose.ui.node.SemanticsModifierNode

/** A modifier node that adds semantics to its layout node (Compose UI's SemanticsModifierNode). */
typealias SemanticsHolder = SemanticsModifierNode

/** Whether this node merges the semantics of its descendants into its own. */
fun SemanticsHolder.mergesDescendants(): Boolean = shouldMergeDescendantSemantics
