@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeCoordinator
import geometry.Bounds
import node.ModifierNode

/**
 * A layout's coordinates with positions as packed float offsets (geometry.Offsets: x's bits high, y's
 * low) and its size as a packed pair of ints (width high, height low).
 */
interface LocationCoordinates {
    val size: Long

    /** The Compose UI coordinates these stand for. */
    val layoutCoordinates: LayoutCoordinates

    fun localToWindow(location: Long): Long

    fun windowToLocal(location: Long): Long

    fun localToRoot(location: Long): Long

    fun localPositionOf(sourceCoordinates: LocationCoordinates, sourcePosition: Long): Long

    fun transformMatrixFrom(sourceCoordinates: LocationCoordinates, matrix: FloatArray)

    fun parentCoordinates(): LocationCoordinates?

    fun isAttached(): Boolean

    fun boundingBoxIn(l: LocationCoordinates, clipBounds: Boolean): Bounds
}

/** The lookahead coordinates of this lookahead pass. */
val LookaheadDelegate.locationCoordinates: LocationCoordinates
    get() = DelegatingCoordinates(ModifierNode(this))

// A coordinator's conversions on packed offsets.

fun NodeCoordinator.localToWindow(location: Long): Long = localToWindow(Offset(location)).packedValue

fun NodeCoordinator.windowToLocal(location: Long): Long = windowToLocal(Offset(location)).packedValue

fun NodeCoordinator.localToRoot(location: Long): Long = localToRoot(Offset(location)).packedValue

fun NodeCoordinator.localPositionOf(source: LayoutCoordinates, position: Long): Long =
    localPositionOf(source, Offset(position)).packedValue

fun NodeCoordinator.localPositionOf(source: LocationCoordinates, position: Long): Long =
    localPositionOf(source.layoutCoordinates, position)

fun NodeCoordinator.transformFrom(source: LocationCoordinates, matrix: FloatArray) =
    transformFrom(source.layoutCoordinates, Matrix(matrix))

fun NodeCoordinator.localBoundingBoxOf(source: LocationCoordinates, clipBounds: Boolean): Bounds =
    localBoundingBoxOf(source.layoutCoordinates, clipBounds)
