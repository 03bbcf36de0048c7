/*
 * Represents a completed image request, pairing its non-null painter with the successful request
 * result.
 */
package app.imagecache

import androidx.compose.ui.graphics.painter.Painter
import coil.request.SuccessResult

internal data class AsyncImageSuccess(
  override val painter: Painter,
  val result: SuccessResult
) : AsyncImageState() {

  override fun toString(): String = "Success(painter=$painter, result=$result)"
}
