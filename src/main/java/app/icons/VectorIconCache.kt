/*
 * Renders drawable resources to square bitmaps and caches each one by size and resource id in a
 * concurrent map.
 */
package app.icons

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.ui.text.TicketRequestFactory
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import java.util.concurrent.ConcurrentSkipListMap
import javax.inject.Inject

public class VectorIconCache @Inject internal constructor(
  private val context: Context
) : TicketRequestFactory {

  internal val cache = ConcurrentSkipListMap<String, Bitmap>()

  public fun vectorToBitmap(size: Float, @DrawableRes vector: Int): Bitmap {
    val key = "vectorToBitmap:$size:$vector:null"
    // If two callers race, putIfAbsent keeps the first stored bitmap and both callers get it back.
    // A size of 24.9 is truncated to 24 pixels.
    return cache[key] ?: ContextCompat.getDrawable(context, vector)!!.toBitmap(size.toInt(), size.toInt())
      .let { cache.putIfAbsent(key, it) ?: it }
  }
}
