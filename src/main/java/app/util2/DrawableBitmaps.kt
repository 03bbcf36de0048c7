/*
 * Converts a Drawable into a Bitmap sized for a TargetSize, inside an abstract base whose
 * subclasses must supply onSuccess and onError and may override onStart and isTransient. The
 * conversion first tries to return the BitmapDrawable's existing bitmap when its config matches
 * and either exact is set or sizeMultiplier yields exactly 1.0. Otherwise it mutates the drawable,
 * draws it into a new bitmap scaled by sizeMultiplier, and restores the drawable's bounds.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.dimension.toPx
import app.imagesize.TargetSize
import app.imageutil.sizeMultiplier
import coil.size.Scale
import kotlin.math.roundToInt

internal abstract class DrawableBitmaps {
    open val isTransient: Boolean
        get() = false

    open fun onStart() = Unit

    abstract fun onSuccess()

    abstract fun onError()

    companion object {

        /** Returns this [Drawable] as a [Bitmap] of the given config, scaled to fit [size]. */
        fun Drawable.toBitmap(
            config: Bitmap.Config?,
            size: TargetSize,
            scale: Scale,
            exact: Boolean
        ): Bitmap {
            // Fast path: reuse the drawable's own bitmap if it already has the wanted config.
            if (this is BitmapDrawable) {
                val currentBitmap = bitmap
                // The comparison target is the same safe config used below: a null or hardware
                // config becomes ARGB_8888.
                if (currentBitmap.config == (if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888)) {
                    // Reuse it whatever its size when [exact] is set.
                    if (exact) return currentBitmap

                    // Reuse it when it already has the target dimensions.
                    val multiplier = sizeMultiplier(
                        srcWidth = currentBitmap.width,
                        srcHeight = currentBitmap.height,
                        dstWidth = if (size == TargetSize.ORIGINAL) currentBitmap.width else size.width.toPx(scale),
                        dstHeight = if (size == TargetSize.ORIGINAL) currentBitmap.height else size.height.toPx(scale),
                        scale = scale
                    )
                    // Any other multiplier falls through to the redraw path, even when the config
                    // matched.
                    if (multiplier == 1.0) return currentBitmap
                }
            }

            // Slow path: draw the drawable into a new bitmap with the target dimensions.
            val drawable = mutate()
            // A software Canvas cannot draw into a hardware bitmap, so hardware and null configs
            // are replaced by ARGB_8888.
            val safeConfig = if (config == null || config.isHardware) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }

            // Drawables with no intrinsic size report zero or a negative value, so 512 is used for
            // that side instead.
            val widthToDraw = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth).takeIf { it > 0 } ?: 512
            val heightToDraw = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight).takeIf { it > 0 } ?: 512
            val multiplier = sizeMultiplier(
                srcWidth = widthToDraw,
                srcHeight = heightToDraw,
                dstWidth = if (size == TargetSize.ORIGINAL) widthToDraw else size.width.toPx(scale),
                dstHeight = if (size == TargetSize.ORIGINAL) heightToDraw else size.height.toPx(scale),
                scale = scale
            )
            // Example: a 100 by 50 source with multiplier 2.0 gives a 200 by 100 bitmap.
            val bitmapWidth = (widthToDraw * multiplier).roundToInt()
            val bitmapHeight = (multiplier * heightToDraw).roundToInt()
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, safeConfig)

            // The bounds are saved and restored so that drawing at the bitmap's size leaves the
            // drawable's own bounds unchanged.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(left, top, right, bottom)
            return bitmap
        }
    }

}
