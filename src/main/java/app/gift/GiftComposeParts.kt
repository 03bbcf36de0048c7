package app.gift

import androidx.annotation.ColorRes
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/** The gifting screens' Material text with every style default, for their Java content lambdas. */
@Composable
fun GiftText(text: String) {
    Text(text)
}

/** A Material surface of the colour resource [colorRes] around [content], for the Java content lambdas. */
@Composable
fun GiftSurface(@ColorRes colorRes: Int, content: @Composable () -> Unit) {
    Surface(color = colorResource(colorRes), content = content)
}
