/*
 * Geometry helpers for rotated images. They validate right-angle rotations, swap sizes for
 * sideways rotation, compare aspect ratios with a one-pixel tolerance, and build a matrix mapping
 * a source rect to a destination rect through a normalized square. None keeps state; each works
 * only from its arguments.
 */
package alerts;

import androidx.core.util.Preconditions;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

/**
 * Size, rect and matrix helpers for rotated images.
 */
public abstract class ImageTransforms {

    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Only 0, 90, 180 and 270 are accepted. Any other value, including 360 or -90, throws, so
     * callers normalize first, as rotateSize does.
     */
    public static boolean isSidewaysRotation(int rotationDegrees) {
        switch (rotationDegrees) {
            case 90:
            case 270:
                return true;
            case 0:
            case 180:
                return false;
            default: {
                throw new IllegalArgumentException("Invalid rotation degrees: " + rotationDegrees);
            }
        }
    }

    public static boolean isAspectRatioMatch(Size size, boolean isRotated, Size otherSize) {
        float sizeUpperBound, sizeLowerBound;

        // With isRotated set, the first size uses its exact ratio. Otherwise both sizes get a
        // ratio range widened by one pixel each way.
        if (isRotated) {
            sizeLowerBound = sizeUpperBound = (float) size.getWidth() / size.getHeight();
        } else {
            sizeUpperBound = (1f + size.getWidth()) / (size.getHeight() - 1f);
            sizeLowerBound = (size.getWidth() - 1f) / (1f + size.getHeight());
        }

        float otherSizeUpperBound = (1f + otherSize.getWidth()) / (otherSize.getHeight() - 1f);
        float otherSizeLowerBound = (otherSize.getWidth() - 1f) / (1f + otherSize.getHeight());

        // The sizes match when the two ranges overlap. For 1920x1080 (≈1.7752 to 1.7804) and
        // 1280x720 (≈1.7739 to 1.7816) they do.
        return sizeUpperBound >= otherSizeLowerBound && otherSizeUpperBound >= sizeLowerBound;
    }

    public static Size rotateSize(Size size, int rotationDegrees) {
        Preconditions.checkArgument(rotationDegrees % 90 == 0, "Invalid rotation degrees: " + rotationDegrees);

        // Maps any multiple of 90 into 0..359; for example, -90 becomes 270, which swaps width and
        // height.
        int postRotationDegrees = ((rotationDegrees % 360) + 360) % 360;

        return isSidewaysRotation(postRotationDegrees) ?
                new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static String rectToString(Rect rect) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%s(%dx%d)", rect, rect.width(), rect.height());
    }

    public static Matrix buildTransformMatrix(RectF sourceRect, RectF destRect, int rotationDegrees,
                                               boolean isMirrored) {
        Matrix imageMatrix = new Matrix();

        // Rotation and mirroring happen in the [-1, 1] square, so they pivot on the rect's center.
        // Mirroring after rotating flips along the already rotated x axis.
        imageMatrix.setRectToRect(sourceRect, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        imageMatrix.postRotate(rotationDegrees);

        if (isMirrored) {
            imageMatrix.postScale(-1f, 1f);
        }

        Matrix displayMatrix = new Matrix();

        displayMatrix.setRectToRect(NORMALIZED_RECT, destRect, Matrix.ScaleToFit.FILL);
        imageMatrix.postConcat(displayMatrix);

        return imageMatrix;
    }

}
