/*
 * Rasterizes a platform drawable to a bitmap and shows it with Compose's Image, passing the
 * caller's modifier, description and tint through.
 */
package drawables

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

/** Draws an Android [drawable] (an icon loaded by key) as a Compose image. */
@Composable
fun DrawableImage(
    drawable: Drawable,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
) {
    // Keyed on the drawable: recompositions reuse the bitmap until another drawable is passed.
    val bitmap = remember(drawable) { drawable.toBitmap().asImageBitmap() }
    Image(bitmap = bitmap, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}
