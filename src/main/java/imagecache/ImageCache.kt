package imagecache

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** Remote images for Compose screens, loaded and cached by Coil's singleton image loader. */
object ImageCache {
    @Composable
    fun rememberPainter(url: String): Painter = rememberAsyncImagePainter(url)
}
