package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Material's Typography built from Java, whose default-argument constructor Java can't call. The
 * arguments are the constructor's leading ones as Java code passes them (default font family, h1 to
 * h6); each bit set in [defaults] leaves that parameter, in constructor order, at its default.
 */
object ThemeTypography {

    @JvmStatic
    fun of(
        defaultFontFamily: FontFamily?,
        h1: TextStyle?,
        h2: TextStyle?,
        h3: TextStyle?,
        h4: TextStyle?,
        h5: TextStyle?,
        h6: TextStyle?,
        defaults: Int
    ): Typography {
        val base = Typography(defaultFontFamily = if (defaults and 1 != 0) FontFamily.Default else defaultFontFamily!!)
        fun pick(bit: Int, given: TextStyle?, default: TextStyle) = if (defaults and (1 shl bit) != 0) default else given!!
        return base.copy(
            h1 = pick(1, h1, base.h1),
            h2 = pick(2, h2, base.h2),
            h3 = pick(3, h3, base.h3),
            h4 = pick(4, h4, base.h4),
            h5 = pick(5, h5, base.h5),
            h6 = pick(6, h6, base.h6)
        )
    }
}
