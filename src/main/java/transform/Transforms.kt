package transform

import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.impl.utils.TransformUtils

/** Geometry of camera outputs, on CameraX's TransformUtils. */
object Transforms {
    fun rectToRect(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix =
        TransformUtils.getRectToRect(source, target, rotationDegrees, mirroring)

    fun aspectRatioMatches(size1: Size, isAccurate1: Boolean, size2: Size): Boolean =
        TransformUtils.isAspectRatioMatchingWithRoundingError(size1, isAccurate1, size2, false)

    /** The size as seen after rotating by [rotationDegrees]: a quarter turn swaps the sides. */
    fun rotateSize(size: Size, rotationDegrees: Int): Size =
        if (rotationDegrees % 180 != 0) Size(size.height, size.width) else size
}
