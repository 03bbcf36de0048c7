package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the disruption and alert sheets: a bold headline, the detail lines and the body. */
object Fonts {
    @JvmStatic
    fun headline(): TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    @JvmStatic
    fun detail(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

    @JvmStatic
    fun body(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
}
