package alignment

import com.google.zxing.ResultPointCallback
import com.google.zxing.common.BitMatrix
import kotlin.math.abs

/**
 * Looks for a QR alignment pattern (black, white, black in 1:1:1) inside one region of [image];
 * alerts3.RemoteConfigDelegate scans the rows and hands each candidate run here.
 */
class PatternFinder(
    val image: BitMatrix,
    val startX: Int,
    val startY: Int,
    val width: Int,
    val height: Int,
    private val moduleSize: Float,
    private val callback: ResultPointCallback?,
) {
    val possibleCenters = ArrayList<PatternMatch>(5)

    private val crossCheckStateCount = IntArray(3)

    // Whether the three runs each come within half a module of the module size
    fun foundPatternCross(stateCount: IntArray): Boolean {
        val maxVariance = moduleSize / 2.0f
        for (i in 0 until 3) {
            if (abs(moduleSize - stateCount[i]) >= maxVariance) return false
        }
        return true
    }

    // Confirms the candidate ending at column j of row i vertically; a pattern seen twice is returned
    fun handlePossibleCenter(i: Int, j: Int, stateCount: IntArray): PatternMatch? {
        val stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2]
        val centerJ = centerFromEnd(stateCount, j)
        val centerI = crossCheckVertical(i, centerJ.toInt(), 2 * stateCount[1], stateCountTotal)
        if (!centerI.isNaN()) {
            val estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f
            for (center in possibleCenters) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize)
                }
            }
            val point = PatternMatch(centerJ, centerI, estimatedModuleSize)
            possibleCenters.add(point)
            callback?.foundPossibleResultPoint(point)
        }
        return null
    }

    private fun centerFromEnd(stateCount: IntArray, end: Int): Float =
        (end - stateCount[2]) - stateCount[1] / 2.0f

    // Walks up and down column centerJ from row startI and gives the centre row, or NaN
    private fun crossCheckVertical(startI: Int, centerJ: Int, maxCount: Int, originalStateCountTotal: Int): Float {
        val maxI = image.height
        val stateCount = crossCheckStateCount
        stateCount.fill(0)

        var i = startI
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++
            i--
        }
        if (i < 0 || stateCount[1] > maxCount) return Float.NaN
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++
            i--
        }
        if (stateCount[0] > maxCount) return Float.NaN

        i = startI + 1
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++
            i++
        }
        if (i == maxI || stateCount[1] > maxCount) return Float.NaN
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++
            i++
        }
        if (stateCount[2] > maxCount) return Float.NaN

        val stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2]
        if (5 * abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) return Float.NaN

        return if (foundPatternCross(stateCount)) centerFromEnd(stateCount, i) else Float.NaN
    }
}
