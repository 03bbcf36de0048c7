/*
 * Checks whether a camera output size suits a requested aspect ratio. It allows one 16-pixel block
 * of slack on a dimension that is a multiple of 16. isValidResolution filters by exact match, then
 * minimum area, then alignment, and hands the tolerance test to isNearAspectRatio.
 */
package alerts;

import androidx.camera.core.internal.utils.SizeUtil;
import androidx.core.util.Preconditions;

import android.util.Rational;
import android.util.Size;

public abstract class AspectRatioUtil {

    public static final Rational FOUR_THREE = new Rational(4, 3);
    public static final Rational THREE_FOUR = new Rational(3, 4);
    public static final Rational SIXTEEN_NINE = new Rational(16, 9);
    public static final Rational NINE_SIXTEEN = new Rational(9, 16);

    /**
     * A null ratio accepts any size. Otherwise an exact ratio match passes at once. Other sizes
     * must reach SizeUtil.getArea(cameraMaxSize) and lie within one 16-pixel block of the ratio.
     */
    public static boolean isValidResolution(Size size, Rational ratio, Size cameraMaxSize) {
        boolean result = ratio == null;

        if (!result) {
            Rational target = new Rational(size.getWidth(), size.getHeight());

            if (ratio.equals(target)) {
                return true;
            } else {
                result = size.getWidth() * size.getHeight() >= SizeUtil.getArea(cameraMaxSize);

                if (result) {
                    target = ratio;
                    // From here target is the requested ratio and ratio is its inverse, so the
                    // check driven by width uses height over width.
                    ratio = new Rational(ratio.getDenominator(), ratio.getNumerator());
                    int pixels_16x16_block = 16;
                    int width = size.getWidth();
                    int height = size.getHeight();

                    // Example: 1920x1088 against 16:9. 16 × 1072 / 9 ≈ 1905.8 lies inside (1904,
                    // 1936), so it passes.
                    if (width % pixels_16x16_block == 0 && height % pixels_16x16_block == 0) {
                        return isNearAspectRatio(Math.max(0, height - pixels_16x16_block), width, target) || isNearAspectRatio(Math.max(0, width - pixels_16x16_block), height, ratio);
                    }

                    // When only one dimension is a multiple of 16, that dimension is the one
                    // checked; when neither is, the size fails.
                    return (width % pixels_16x16_block == 0) ? isNearAspectRatio(height, width, target) : (height % pixels_16x16_block == 0) && isNearAspectRatio(width, height, ratio);
                }

                return result;
            }
        }

        return !result;
    }

    // True when width scaled by the ratio lies within one 16-pixel block of otherDimension
    public static boolean isNearAspectRatio(int width, int otherDimension, Rational ratio) {
        // Throws IllegalArgumentException unless otherDimension is a multiple of 16.
        Preconditions.checkArgument(otherDimension % 16 == 0);

        double requiredValue = ((double) (ratio.getNumerator() * width)) / ratio.getDenominator();
        // Both bounds are exclusive, and the lower one is clamped at zero.
        boolean result = requiredValue > Math.max(0, otherDimension - 16);

        return result && requiredValue < otherDimension + 16;
    }

}
