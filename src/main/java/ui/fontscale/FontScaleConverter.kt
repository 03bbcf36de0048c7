package ui.fontscale

import interpolation.ComposerUpdaterInterp
import java.util.Arrays

/**
 * Converts font scale sp units to device independent dp units by interpolating between
 * corresponding value arrays.
 *
 * @property fromSpValues sp values to convert to dp values. The corresponding [toDpValues]
 * should be the same sized array.
 * @property toDpValues font scale dp values that the input values are interpolated between.
 * The corresponding [fromSpValues] should be the same sized array.
 */
class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : FontScaleConverterBase {
    init {
        // Interpolation needs a matching point in each array and at least one pair.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * toSp uses the same tables with the arrays swapped.
     */
    override fun toDp(sp: Float) = ComposerUpdaterInterp.interpolate(sp, fromSpValues, toDpValues)

    override fun toSp(dp: Float) = ComposerUpdaterInterp.interpolate(dp, toDpValues, fromSpValues)

    /**
     * Arrays are compared by content, because two equal tables are still distinct array objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return Arrays.equals(fromSpValues, other.fromSpValues) &&
            Arrays.equals(toDpValues, other.toDpValues)
    }

    override fun hashCode(): Int = Arrays.hashCode(fromSpValues) * 31 + Arrays.hashCode(toDpValues)

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=" + Arrays.toString(fromSpValues) +
            ", toDpValues=" + Arrays.toString(toDpValues) + "}"
}
