/*
 * Pairs a Compose font family with a weight, Normal by default. Equality uses both.
 */
package ui.text.font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight as TypefaceWeight

class FontFamilyWithWeight(val fontFamily: FontFamily, val weight: TypefaceWeight = TypefaceWeight.Normal) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFamilyWithWeight) return false
        if (fontFamily != other.fontFamily) return false
        return weight == other.weight
    }

    /**
     * For example, family hash 10 and weight 700 give 10 * 31 + 700 = 1010.
     */
    override fun hashCode(): Int = fontFamily.hashCode() * 31 + weight.weight

    override fun toString(): String = "FontFamilyWithWeight(fontFamily=$fontFamily, weight=$weight)"
}
