package app.util2

import app.config.ConfigScope
import app.config4.RemoteConfigSettings
import travel.nornerio.app.activities.main.MainContract.NavigationItem
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates as LocationCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * The bounds in the root's coordinates; with no parent, the node's own size placed at the origin
 * (Compose's boundsInRoot).
 */
fun LocationCoordinates.getBoundsInRoot(): Rect {
    return boundsInRoot()
}
/**
 * Clamps the bounds to the root's size, maps all four corners through the root, and returns the
 * box enclosing them (Compose's boundsInWindow); bounds wholly outside the root give Rect.Zero.
 */
fun LocationCoordinates.computeBoundingBox(): Rect {
    return boundsInWindow()
}
/**
 * Walks parents to the top, then follows the layout node's wrappers to the outermost one
 * (Compose's findRootCoordinates).
 */
fun LocationCoordinates.findRootLayoutNode(): LocationCoordinates {
    return findRootCoordinates()
}
/** Where this node's origin lies in the root (Compose's positionInRoot). */
fun LocationCoordinates.getFlags() : Offset {
    return positionInRoot()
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
