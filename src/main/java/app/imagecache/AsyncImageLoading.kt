/*
 * Represents an image request still running, with an optional painter to draw meanwhile.
 */
package app.imagecache

import androidx.compose.ui.graphics.painter.Painter

internal data class AsyncImageLoading(
  override val painter: Painter?
) : AsyncImageState() {

  override fun toString(): String = "Loading(painter=$painter)"
}
