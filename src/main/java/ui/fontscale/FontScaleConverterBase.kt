package ui.fontscale

/** Converts font sizes between scaled sp values and dp values (FontScaleConverter's tables). */
interface FontScaleConverterBase {
    fun toDp(sp: Float): Float

    fun toSp(dp: Float): Float
}
