package app.imagecache

import androidx.compose.ui.graphics.painter.Painter

/**
 * The state of an async image load: AsyncImageLoading, AsyncImageSuccess or AsyncImageError, each
 * with the painter it shows.
 */
internal sealed class AsyncImageState {
  abstract val painter: Painter?
}
