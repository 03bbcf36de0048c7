package alignment

import com.google.zxing.ResultPoint
import kotlin.math.abs

/** A QR alignment pattern's centre, with the module size it was found at. */
class PatternMatch(x: Float, y: Float, val estimatedModuleSize: Float) : ResultPoint(x, y) {

    // Whether a pattern seen again at (i, j) with this module size is the same one
    fun aboutEquals(moduleSize: Float, i: Float, j: Float): Boolean {
        if (abs(i - y) <= moduleSize && abs(j - x) <= moduleSize) {
            val moduleSizeDiff = abs(moduleSize - estimatedModuleSize)
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize
        }
        return false
    }

    // The average of this pattern and one seen again
    fun combineEstimate(i: Float, j: Float, newModuleSize: Float): PatternMatch =
        PatternMatch((x + j) / 2.0f, (y + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f)
}
