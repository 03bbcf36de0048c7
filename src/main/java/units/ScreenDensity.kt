package units

import androidx.compose.ui.unit.Density

/** A screen's density and font scale, with the conversions between dp, px and sp. */
interface ScreenDensity {
    fun density(): Float

    fun fontScale(): Float

    fun dpToPx(dp: Float): Float = dp * density()

    fun pxToDp(px: Float): Float = px / density()

    /** A packed sp text unit in dp: linear, or through the non-linear font scale converter. */
    fun textUnitToDp(packed: Long): Float = PackedTextUnit.unitValue(packed) * fontScale()

    companion object {
        /** The density of a composition. */
        fun of(density: Density): ScreenDensity = object : ScreenDensity {
            override fun density() = density.density

            override fun fontScale() = density.fontScale
        }
    }
}
