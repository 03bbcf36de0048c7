package app.util2

import androidx.compose.ui.node.n_2
import app.config.ConfigScope
import app.config4.RemoteConfigSettings
import app.util3.packFloatPair
import travel.ticketless.app.activities.main.MainContract.NavigationItem
import ui.geometry.Offset
import ui.geometry.Rect
import ui.layout.LocationCoordinates

/**
 * With no parent, the bounds are the node's own size placed at the origin.
 */
fun LocationCoordinates.getBoundsInRoot(): Rect {
    // size() packs the width into the high and the height into the low 32 bits
    return parent()?.boundsIn(this, true) ?: Rect(
        0f,
        0f,
        (size() shr 32).toInt().toFloat(),
        (size() and 0xffffffffL).toInt().toFloat()
    )
}
/**
 * Clamps the bounds to the root's size, maps all four corners through the root, and returns the
 * box enclosing them.
 */
fun LocationCoordinates.computeBoundingBox(): Rect {
    val root: LocationCoordinates = this.findRootLayoutNode()

    // This will be directly in root's coordinates
    val b: Rect = findRootLayoutNode().boundsIn(this, true)

    val rootWidth = (root.size() shr 32).toInt().toFloat()
    val rootHeight = (root.size() and 0xffffffffL).toInt().toFloat()

    // clamp into the root's size.
    val boundsLeft = b.left.coerceIn(0f, rootWidth)
    val boundsTop = b.top.coerceIn(0f, rootHeight)
    val boundsRight = b.right.coerceIn(0f, rootWidth)
    val boundsBottom = b.bottom.coerceIn(0f, rootHeight)

    // Bounds lying wholly outside the root clamp to zero width or height and give Rect.Zero.
    if (boundsLeft == boundsRight || boundsTop == boundsBottom) {
        return Rect.Zero
    }

    // Each corner is mapped on its own because after mapping any of them may be the smallest or
    // largest on an axis.
    val tl = root.localToRoot(packFloatPair(boundsLeft, boundsTop))
    val tr = root.localToRoot(packFloatPair(boundsRight, boundsTop))
    val br = root.localToRoot(packFloatPair(boundsRight, boundsBottom))
    val bl = root.localToRoot(packFloatPair(boundsLeft, boundsBottom))

    val left = longArrayOf(tr, bl, br).fold(Offset.x(tl)) { acc, l ->
        minOf(acc, Offset.x(l))
    }
    val top = longArrayOf(tr, bl, br).fold(Offset.y(tl)) { acc, l ->
        minOf(acc, Offset.y(l))
    }
    val right = longArrayOf(tr, bl, br).fold(Offset.x(tl)) { acc, l ->
        maxOf(acc, Offset.x(l))
    }
    val bottom = longArrayOf(tr, bl, br).fold(Offset.y(tl)) { acc, l ->
        maxOf(acc, Offset.y(l))
    }

    return Rect(left, top, right, bottom)
}
/**
 * Walks parents to the top, then, if that is an n_2, follows z0 to the last non-null one.
 */
fun LocationCoordinates.findRootLayoutNode(): LocationCoordinates {
    var root: LocationCoordinates = this
    var parent: LocationCoordinates? = this.parent()
    while (parent != null) {
        root = parent
        parent = root.parent()
    }
    var node = root as? n_2 ?: return root
    var wrapped = node.z0
    while (wrapped != null) {
        node = wrapped
        wrapped = node.z0
    }

    return node
}
fun LocationCoordinates.getFlags() : Long {
    return mapOffset(Offset.Zero)
}
/**
 * Keys match case-sensitively and unknown values fall back to Travel. Throws ClassCastException
 * unless this is a RemoteConfigSettings.
 */
fun ConfigScope.toNavigationItem(): NavigationItem {
    return when ((this as RemoteConfigSettings).initialMainTab) {
        "tickets" -> NavigationItem.Tickets
        "reservations" -> NavigationItem.Reservations
        "travel" -> NavigationItem.Travel
        "operator" -> NavigationItem.Agency
        "operators" -> NavigationItem.Agencies
        "more" -> NavigationItem.Account
        else -> NavigationItem.Travel
    }
}
