/*
 * Exposed to Java, through the JvmName line, as static methods of a class named ValidationDialog.
 * Display rebuilds its text only when the symbol changes, and the enabled flag alone turns the
 * shimmer on and off.
 */
@file:JvmName("ValidationDialog")

package app.util2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valentinilk.shimmer.shimmer
import travel.nornerio.app.R

/**
 * The visual validation's character: [symbol] drawn as large text (96 sp, the validation colour and
 * font), raised 16 dp; while [enabled], a rounded shimmering surface is drawn behind it.
 */
@Composable
fun Display(modifier: Modifier, enabled: Boolean, symbol: Char) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (enabled) {
            // matchParentSize gives the surface the Box's size without adding to it, so the text
            // sizes the Box and the shimmer fills exactly that area.
            Surface(Modifier.matchParentSize().shimmer(), shape = RoundedCornerShape(8.dp)) {}
        }
        val text = remember(symbol) { symbol.toString() }
        // The offset moves only where the text is drawn, not the size the Box measures.
        Text(
            text,
            Modifier.offset(y = (-16).dp),
            color = colorResource(R.color.color_resource),
            style = TextStyle(fontSize = 96.sp, fontFamily = FontFamily(Font(R.font.inter_tight_medium)))
        )
    }
}
