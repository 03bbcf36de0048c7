/*
 * Represents a failed image request, keeping the error result and any painter to draw.
 */
package app.imagecache

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult

internal data class AsyncImageError(
  override val painter: Painter?,
  val result: ErrorResult
) : AsyncImageState() {

  override fun toString(): String = "Error(painter=$painter, result=$result)"
}
