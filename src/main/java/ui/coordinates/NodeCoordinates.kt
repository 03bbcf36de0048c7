@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.coordinates

/** Compose's lookahead delegate of a layout node's coordinator, as app.util2.findRoot walks it. */
internal typealias NodeCoordinates = androidx.compose.ui.node.LookaheadDelegate
