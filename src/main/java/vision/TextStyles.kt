package vision

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text styles built from font resources. */
object TextStyles {

  private fun style(size: TextUnit, fontRes: Int): TextStyle =
      TextStyle(fontSize = size, fontFamily = FontFamily(Font(fontRes)))

  /**
   * Every call returns a new style; only the sp size and font resource differ between these
   * methods, and the trailing arguments are always the same.
   */
  fun captionStyle(): TextStyle = style(15.sp, 2131296263)

  fun labelStyle(): TextStyle = style(15.sp, 2131296262)

  fun bodyStyle(): TextStyle = style(20.sp, 2131296260)

  /**
   * Same size and font as bodySmallStyle.
   */
  fun footnoteStyle(): TextStyle = style(12.sp, 2131296262)

  fun subtitleStyle(): TextStyle = style(22.sp, 2131296263)

  /**
   * At 18sp this is smaller than subtitleStyle (22sp) and larger than headlineStyle (16sp).
   */
  fun titleStyle(): TextStyle = style(18.sp, 2131296263)

  fun overlineStyle(): TextStyle = style(18.sp, 2131296262)

  fun headlineStyle(): TextStyle = style(16.sp, 2131296263)

  fun labelLargeStyle(): TextStyle = style(16.sp, 2131296262)

  fun bodySmallStyle(): TextStyle = style(12.sp, 2131296262)

  /**
   * Sets only the font family; the other typography slots are passed as null.
   */
  fun inputStyle(): Typography = Typography(defaultFontFamily = FontFamily(Font(2131296262)))
}
