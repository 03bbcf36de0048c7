/*
 * Adapts a ModifierNode to LocationCoordinates by routing each query to the node's coordinator.
 * Conversions to window and root space shift positions by rootOffset, the gap between the node's
 * lookahead placement and its plain coordinator placement relative to the root. Matrix and
 * bounding box queries pass through unchanged. rootOffset itself calls localPositionOf, so the
 * offset is recomputed on every conversion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.layout

import androidx.compose.ui.layout.LayoutCoordinates
import common.findRoot
import common.packOffset
import common.packSize
import geometry.Bounds
import geometry.Offsets
import node.ModifierNode
import numbers.Rounding
import support.offsetOf

class DelegatingCoordinates(val node: ModifierNode) : LocationCoordinates {

    override val size: Long
        get() = packSize(node.width, node.height)

    override val layoutCoordinates: LayoutCoordinates
        get() = node.delegate.lookaheadLayoutCoordinates

    override fun localToWindow(location: Long): Long {
        return node.coordinator.localToWindow(Offsets.plus(location, rootOffset()))
    }

    override fun windowToLocal(location: Long): Long {
        // Unlike localToWindow, the root offset here is added after the coordinator's conversion
        // rather than before it.
        return Offsets.plus(node.coordinator.windowToLocal(location), rootOffset())
    }

    override fun localToRoot(location: Long): Long {
        return node.coordinator.localToRoot(Offsets.plus(location, rootOffset()))
    }

    // Integer offsets are packed with x in the high 32 bits and y in the low 32 bits.
    override fun localPositionOf(
        sourceCoordinates: LocationCoordinates,
        sourcePosition: Long
    ): Long {
        // Two DelegatingCoordinates are compared directly through their lookahead placements; any
        // other source is reached through the root in the else branch.
        if (sourceCoordinates is DelegatingCoordinates) {
            val source = sourceCoordinates.node
            val otherCoordinator = source.coordinator
            otherCoordinator.onCoordinatesUsed()
            val commonAncestor = node.coordinator.findCommonAncestor(otherCoordinator).lookaheadDelegate
            // Example: the source placed at (10, 20) in the common ancestor with sourcePosition
            // (3.0, 5.0) gives (13, 25), and this node at (4, 4) then yields (9, 21). Fractional
            // source positions are first rounded by Rounding.round.
            val position = if (commonAncestor != null) {
                val fromAncestor = source.positionIn(commonAncestor)
                val rounded = packOffset(
                    Rounding.round(Offsets.x(sourcePosition)),
                    Rounding.round(Offsets.y(sourcePosition))
                )
                val toLocal = packOffset(
                    (fromAncestor shr 32).toInt() + (rounded shr 32).toInt(),
                    (fromAncestor and 0xffffffffL).toInt() + (rounded and 0xffffffffL).toInt()
                )
                val myToAncestor = node.positionIn(commonAncestor)
                val relative = packOffset(
                    (toLocal shr 32).toInt() - (myToAncestor shr 32).toInt(),
                    (toLocal and 0xffffffffL).toInt() - (myToAncestor and 0xffffffffL).toInt()
                )
                offsetOf((relative shr 32).toInt(), (relative and 0xffffffffL).toInt())
            } else {
                // Without a shared lookahead ancestor, each side is taken to its own root plus
                // that root's position, and the difference goes to the wrapping coordinators of
                // the two roots.
                val otherRoot = source.findRoot()
                val fromOtherCooridinator = source.positionIn(otherRoot)
                val otherRootPosition = otherRoot.position
                val toRoot = packOffset(
                    (fromOtherCooridinator shr 32).toInt() + (otherRootPosition shr 32).toInt(),
                    (fromOtherCooridinator and 0xffffffffL).toInt() + (otherRootPosition and 0xffffffffL).toInt()
                )
                val rounded = packOffset(
                    Rounding.round(Offsets.x(sourcePosition)),
                    Rounding.round(Offsets.y(sourcePosition))
                )
                val fromSource = packOffset(
                    (toRoot shr 32).toInt() + (rounded shr 32).toInt(),
                    (toRoot and 0xffffffffL).toInt() + (rounded and 0xffffffffL).toInt()
                )
                val myToRoot = node.positionIn(node.findRoot())
                val myRootPosition = node.findRoot().position
                val ownRoot = packOffset(
                    (myToRoot shr 32).toInt() + (myRootPosition shr 32).toInt(),
                    (myToRoot and 0xffffffffL).toInt() + (myRootPosition and 0xffffffffL).toInt()
                )
                val fromRoot = packOffset(
                    (fromSource shr 32).toInt() - (ownRoot shr 32).toInt(),
                    (fromSource and 0xffffffffL).toInt() - (ownRoot and 0xffffffffL).toInt()
                )
                // Both roots must have a wrapping coordinator; the non-null assertion throws if
                // either is missing.
                val rootCoordinator = node.findRoot().coordinator.wrappedBy!!
                val otherRootCoordinator = otherRoot.coordinator.wrappedBy!!
                rootCoordinator.localPositionOf(
                    otherRootCoordinator,
                    offsetOf((fromRoot shr 32).toInt(), (fromRoot and 0xffffffffL).toInt())
                )
            }
            return position
        } else {
            // A foreign source takes two steps: sourcePosition is resolved against the root's
            // coordinates, then the root coordinator's offset to the source origin is added.
            val root = node.findRoot()
            val offsetFromRoot = localPositionOf(root.coordinates, sourcePosition)
            val rootCoordinator = root.coordinator
            val localToRoot = rootCoordinator.localPositionOf(sourceCoordinates, Offsets.ZERO)
            return Offsets.plus(offsetFromRoot, localToRoot)
        }
    }

    /**
     * Goes straight to the coordinator, without the rootOffset correction used by the point
     * conversions.
     */
    override fun transformMatrixFrom(sourceCoordinates: LocationCoordinates, matrix: FloatArray) {
        val coordinator = node.coordinator
        coordinator.transformFrom(sourceCoordinates, matrix)
    }

    override fun parentCoordinates(): LocationCoordinates? {
        // Throws IllegalStateException when detached, and returns null when the outer coordinator
        // has no wrapper or that wrapper has no lookahead delegate.
        check(isAttached()) { "LayoutCoordinate operations are only valid when isAttached is true" }
        return node.coordinator.layoutNode.nodes.outerCoordinator.wrappedBy?.lookaheadDelegate?.locationCoordinates
    }

    override fun isAttached(): Boolean {
        return node.coordinator.tail.isAttached
    }

    /**
     * Subtracts where the plain coordinator puts the root origin from where the lookahead path
     * puts it, both measured from this node at a zero position; the result is zero when the two
     * agree.
     */
    fun rootOffset(): Long {
        val root = node.findRoot()
        val localOffset = localPositionOf(root.coordinates, Offsets.ZERO)
        val relative = node.coordinator.localPositionOf(root.coordinator, Offsets.ZERO)
        return Offsets.minus(localOffset, relative)
    }

    override fun boundingBoxIn(l: LocationCoordinates, clipBounds: Boolean): Bounds {
        return node.coordinator.localBoundingBoxOf(l, clipBounds)
    }
}
