package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Compose's TextStyle built from Java: its constructors take inline-class values and default
 * through a bit mask, so Java can't call them. The arguments are the constructor's leading ones as
 * Java code passes them (packed color and font size, font family, text align, platform style);
 * each bit set in [defaults] leaves that constructor parameter at its default (bit 0 color,
 * 1 font size, 5 font family, 15 text align, 19 platform style).
 */
object TextStyle2 {

    @JvmStatic
    fun of(
        color: Long,
        fontSize: Long,
        fontFamily: FontFamily?,
        textAlign: Int,
        platformStyle: PlatformTextStyle?,
        defaults: Int
    ): TextStyle = TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else unpack(fontSize),
        fontFamily = if (defaults and 32 != 0) null else fontFamily,
        textAlign = if (defaults and (1 shl 15) != 0) TextAlign.Unspecified else TextAlign.values().getOrNull(textAlign - 1) ?: TextAlign.Unspecified,
        platformStyle = if (defaults and (1 shl 19) != 0) null else platformStyle
    )

    /** A font size packed as Compose packs it: the unit type in the high word (1 sp, 2 em), the float's bits below. */
    private fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) {
            1L -> TextUnit(value, TextUnitType.Sp)
            2L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }
}
