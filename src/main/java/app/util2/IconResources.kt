package app.util2

import androidx.annotation.ColorRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource

/** Icons for Java composables, which can't pass a Compose Color themselves. */
object IconResources {

    /** Material's Icon: [painter] tinted with the colour resource [colorRes]. */
    @JvmStatic
    @Composable
    fun tintedIcon(painter: Painter, contentDescription: String?, @ColorRes colorRes: Int) {
        Icon(painter, contentDescription, tint = colorResource(colorRes))
    }
}
